package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import com.cleversolutions.adapters.dorlebex.DorlebexLog;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlWebViewListener;

/**
 * Tells the presenter about its page: a finished page makes the view ready, and a page that fails
 * fails the pending load.
 */
public class PresenterWebListener implements HtmlWebViewListener {

    public final DorlebexBannerPresenter presenter;

    public PresenterWebListener(final DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageFinished(final String url) {
        DorlebexLog.logDebug("DorlebexBannerPresenter", "page finished: " + url);
        presenter.viewReady = true;
        DorlebexBannerPresenter.checkConditionsForBannerReady(presenter);
    }

    @Override
    public void onReceivedError(final String description) {
        DorlebexLog.logError("DorlebexBannerPresenter", "page error: " + description);
        presenter.state = DorlebexBannerPresenter.BannerState.ERROR;
        if (presenter.loadCallback != null) {
            presenter.loadCallback.onLoadFailed();
            presenter.loadCallback = null;
        }
    }
}
