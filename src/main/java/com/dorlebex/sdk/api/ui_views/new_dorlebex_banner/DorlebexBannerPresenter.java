/*
 * Drives a banner hosted in an HTML web view through its states. init waits on the event bus if
 * the SDK is not yet initialised. Otherwise it reads stored properties, loads the page at their
 * html_url and starts BannerCheckTask polling. load and show check the current state, then call
 * JavaScript functions in the page and change state in the callbacks the web view reports.
 * loadCallback is a one-shot hook: the ready check fires it once the page is loaded and the view
 * is ready, or it fires as a failure when properties cannot be read.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.os.Handler;
import android.text.TextUtils;

import com.cleversolutions.adapters.dorlebex.DorlebexLog;
import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.SdkEvent;
import com.dorlebex.sdk.api.general.database.PropertiesStore;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlWebView;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlWebViewListener;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class manages the loading, error and interaction logic for {@link com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView}.<br>
 */
public class DorlebexBannerPresenter {

    /**
     * checkConditionsForBannerReady fires loadCallback only when both this and pageLoaded are
     * true.
     */
    public boolean viewReady;
    public boolean pageLoaded;
    /**
     * Incremented by BannerCheckTask; polling stops at five.
     */
    public int retryCount;
    public DorlebexBannerView bannerView;
    public String htmlUrl;
    public DorlebexBannerListener bannerListener;
    /**
     * One-shot: each place that fires it sets it to null afterwards, so a second ready check or
     * failure finds nothing to run.
     */
    public LoadCallback loadCallback;
    /**
     * Read from PropertiesStore in validateAndLoadAssets and written as-is into the page's
     * loadBanner call.
     */
    public JSONObject properties;
    public BannerState state;
    public HtmlWebViewListener webListener;

    public DorlebexBannerPresenter(final DorlebexBannerView view) {
        state = BannerState.CLOSED;
        bannerView = view;
        bannerView.setOnFocusChangeListener(new FocusLogListener());
        viewReady = false;
        pageLoaded = false;
        retryCount = 0;

    }

    public void init() {
        state = BannerState.CLOSED;
        DorlebexLog.logDebug("", "DorlebexBannerPresenter | banner init()");
        if (!DorlebexSDK.isInitialised()) {
            DorlebexLog.logDebug("", "DorlebexBannerPresenter | sdk not init yet, registering event.");
            // Checked so repeated init calls before SDK init do not register twice, which EventBus
            // rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            validateAndLoadAssets();
        }
    }

    private void validateAndLoadAssets() {
        DorlebexLog.logDebug("DorlebexBannerPresenter", "validateAndLoadAssets() | start");
        properties = PropertiesStore.instance.getProperties("DorlebexBannerPresenter");
        if (properties != null) {
            DorlebexLog.logDebug("DorlebexBannerPresenter", "validateAndLoadAssets() | parse success");
            htmlUrl = properties.optString("html_url");

            // A missing html_url lands here as well as an empty one, since optString returns an
            // empty string for a missing key.
            if (TextUtils.isEmpty(htmlUrl)) {
                DorlebexLog.logError("", "DorlebexBanner | Dorlebex cannot load banner content. Configuration url is empty.");
                state = BannerState.ERROR;
            } else {
                //check that html arrived within timeout
                Handler handler = new Handler();
                // Polling is scheduled before the page load is requested; the first check runs two
                // seconds later.
                handler.postDelayed(new BannerCheckTask(this), 2000L);
                //now load page
                final String url = htmlUrl;
                DorlebexLog.logDebug("DorlebexBannerPresenter", "view.load(" + url + ")");
                if (TextUtils.isEmpty(url)) {
                    DorlebexLog.logError("", "DorlebexBanner | Dorlebex banner requested to load empty url.");
                } else {
                    bannerView.webView.setWidgetType(WidgetType.WIDGET_TYPE_BANNER.getValue());
                    bannerView.webView.loadHtmlUrl(url);
                }
            }
        } else {
            DorlebexLog.logDebug("DorlebexBannerPresenter", "validateAndLoadAssets() | parse failed");
            DorlebexLog.logError("", "DorlebexBanner | Dorlebex cannot load banner content. Style parsing failed.");
            state = BannerState.ERROR;

            // Reports failure only if load() installed a callback before this ran, then clears it.
            if (loadCallback != null) {
                loadCallback.onLoadFailed();
                loadCallback = null;
            }
        }
    }

    /**
     * Guards run in order: SDK not initialised, SHOWING, LOADING and LOADED each stop here. The
     * first three only log, and LOADED reports success to the listener again. CLOSED, ERROR and
     * HIDDEN fall through to a new load.
     */
    public void load(final HtmlWebView html) {
        DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 3");
        String msg;

        if (!DorlebexSDK.isInitialised()) {
            msg = "DorlebexBanner | Dorlebex banner not loaded, please call method only after sdk init.";
        } else {
            DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 4");

            if (state == BannerState.SHOWING) {
                msg = "DorlebexBanner | Dorlebex banner is showing, please close banner before loading another one.";
            } else {
                DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 5");

                if (state == BannerState.LOADING) {
                    msg = "DorlebexBanner | Dorlebex banner already loading, please wait.";
                } else {
                    DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 6");

                    if (state == BannerState.LOADED) {
                        msg = "DorlebexBanner | Dorlebex banner already loaded, no need to load again.";
                        DorlebexLog.logDebug("", msg);

                        DorlebexBannerListener cachedListener = this.bannerListener;
                        if (cachedListener != null) {
                            cachedListener.b();
                        }
                        return;
                    } else {
                        DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 0");
                        // Kept for the ready check: once the page is loaded and the view is ready,
                        // onFinishedLoading runs internalLoad again; onLoadFailed only reports to
                        // the listener.
                        loadCallback = new LoadCallback() {
                            @Override
                            public void onFinishedLoading() {
                                DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 1");
                                internalLoad(html);
                            }

                            @Override
                            public void onLoadFailed() {
                                DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 2");
                                DorlebexBannerListener cachedListener = bannerListener;
                                if (cachedListener != null) {
                                    cachedListener.i("DorlebexBanner | Dorlebex cannot load banner content. Style parsing failed.");
                                }
                            }
                        };

                        DorlebexLog.logDebug("", "DorlebexBannerPresenter | Load 7");
                        // Loading is also requested at once, without waiting for the ready check.
                        internalLoad(html);
                        return;
                    }
                }
            }
        }

        // Each rejected path reaches this single log call with its own message.
        DorlebexLog.logDebug("", msg);
    }

    public final void internalLoad(final HtmlWebView html) {
        // Set before the script runs, so load() rejects overlapping calls until the page calls
        // back.
        state = BannerState.LOADING;
        DorlebexLog.logDebug("DorlebexBannerPresenter", "internalLoad() | calling html.loadBanner, mProperties = " + properties);
        html.loadBannerCallback = new HtmlWebView.LoadBannerCallback() {
            @Override
            public void loaded() {
                DorlebexLog.logDebug("DorlebexBannerPresenter", "internalLoad() | html.loadBanner(), loaded() callback");
                // LOADED is the state that lets show() go ahead.
                state = BannerState.LOADED;

                DorlebexBannerListener cachedListener = bannerListener;
                if (cachedListener != null) {
                    cachedListener.b();
                }
            }

            @Override
            public void loadFailed() {
                DorlebexLog.logDebug("DorlebexBannerPresenter", "internalLoad() | html.loadBanner(), loadFailed() callback");
                state = BannerState.ERROR;
            }
        };

        // The properties object is concatenated as its JSON text, so the page receives it as an
        // object literal; a null reference would be written as null.
        html.runJavaScript("javascript:loadBanner(" + properties + ");");
    }

    public static void checkConditionsForBannerReady(final DorlebexBannerPresenter presenter) {
        DorlebexLog.logDebug("", "DorlebexBannerPresenter | checkConditionsForBannerReady..");
        // Reached from the page-loaded callback. Both flags must be set, and with no loadCallback
        // there is nothing to run.
        if (presenter.pageLoaded) {
            if (presenter.viewReady) {
                DorlebexLog.logDebug("", "DorlebexBannerPresenter | checkConditionsForBannerReady 1");
                //can try load

                if (presenter.loadCallback != null) {
                    DorlebexLog.logDebug("", "DorlebexBannerPresenter | checkConditionsForBannerReady 2");
                    presenter.loadCallback.onFinishedLoading();
                    presenter.loadCallback = null;
                }
            }
        }
    }

    /**
     * Only LOADED and HIDDEN reach the showBanner call; ERROR, CLOSED, LOADING and SHOWING are
     * rejected with a log message.
     */
    public void show(final HtmlWebView html) {
        DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 0");
        String msg;
        if (!DorlebexSDK.isInitialised()) {
            msg = "DorlebexBanner | Dorlebex banner not loaded, please call method only after sdk init.";
        } else {
            DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 1");

            if (state == BannerState.ERROR) {
                msg = "Cannot show banner, banner is in ERROR state.";
            } else {
                DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 2");

                if (state == BannerState.CLOSED) {
                    msg = "DorlebexBanner | Dorlebex banner not loaded, please load before showing.";
                } else {
                    DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 3");

                    if (state == BannerState.LOADING) {
                        msg = "DorlebexBanner | Dorlebex banner is still loading, please wait for load to finish.";
                    } else {
                        DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 4");

                        if (state != BannerState.SHOWING) {
                            DorlebexLog.logDebug("", "DorlebexBannerPresenter | Show 5");

                            html.showBannerCallback = new HtmlWebView.ShowBannerCallback() {
                                @Override
                                public void showSuccess() {
                                    // State moves to SHOWING only when the page confirms. Until
                                    // then it keeps its old value, so a second show() call is not
                                    // blocked.
                                    state = BannerState.SHOWING;
                                }

                                @Override
                                public void showFailed() {
                                }
                            };
                            html.runJavaScript("javascript:showBanner();");
                            return;
                        } else {
                            msg = "DorlebexBanner | Dorlebex banner is showing, please close banner before loading another one.";
                        }
                    }
                }
            }
        }

        DorlebexLog.logDebug("", msg);
    }

    @Subscribe
    public void onHandleEvent(final SdkEvent event) {
        // 1: the SDK has finished initialising
        if (event.action == 1) {
            // Unregistered first so no further events reach this presenter. init then loads, or
            // registers again if the SDK still reports that it is not initialised.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            DorlebexLog.logDebug("", "DorlebexBanner | Dorlebex wasn't init when presenter was built. calling init() from eventbus after sdk init");
            init();
        }
    }

    /**
     * show() treats HIDDEN like LOADED, and load() treats it like CLOSED.
     */
    public enum BannerState {
        LOADING,
        LOADED,
        SHOWING,
        CLOSED,
        ERROR,
        HIDDEN
    }

    public interface LoadCallback {

        void onFinishedLoading();

        void onLoadFailed();
    }
}
