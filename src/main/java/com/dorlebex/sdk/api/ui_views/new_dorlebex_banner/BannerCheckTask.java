/*
 * Polls the banner page for readiness by calling its check() script and rescheduling itself. It
 * stops once the page answers or the retry count shared with the presenter reaches five. The first
 * answer marks the page loaded and asks the presenter whether loading can proceed.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.os.Handler;

import com.cleversolutions.adapters.dorlebex.DorlebexLog;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlWebView;

/**
 * Asks the banner page whether it is ready, every 2 seconds, at most 5 times.
 */
public class BannerCheckTask implements Runnable {

    public final DorlebexBannerPresenter presenter;

    public BannerCheckTask(final DorlebexBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!presenter.pageLoaded && presenter.retryCount < 5) {
            DorlebexLog.logDebug("", "DorlebexBannerPresenter | calling check, try no. " + presenter.retryCount);
            HtmlWebView.CheckCallback checkCallback = new HtmlWebView.CheckCallback() {
                @Override
                public void html_page_fully_loaded() {
                    // Late answers from earlier polls find pageLoaded already set and do not run
                    // the ready check a second time.
                    if (!presenter.pageLoaded) {
                        presenter.pageLoaded = true;
                        DorlebexBannerPresenter.checkConditionsForBannerReady(presenter);
                    }
                }
            };
            HtmlWebView webView = presenter.bannerView.webView;
            // Each poll replaces the callback on the shared web view.
            webView.checkCallback = checkCallback;
            webView.runJavaScript("javascript:check()");

            // Counted after the call, so counts 0 through 4 each send one check; the run that sees
            // 5 does nothing and ends the chain.
            presenter.retryCount++;

            Handler handler = new Handler();
            handler.postDelayed(new BannerCheckTask(presenter), 2000L);
        }
    }
}
