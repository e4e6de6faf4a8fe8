// Stand-in for the Dorlebex SDK, which only this app has: a web view holding one of the SDK's pages. Robolectric runs no
// JavaScript, so this stand-in plays the page's part: a url of the http, https, about or file
// scheme loads (on the main thread), any other fails; once loaded, the page answers check(),
// loadBanner(properties) (loaded when it gets properties) and showBanner(), and drops any call
// made before it loaded.
package com.dorlebex.sdk.api.ui_views.html_view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class HtmlWebView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    public WebView d_3;
    public LoadBannerCallback loadBannerCallback;
    public ShowBannerCallback showBannerCallback;
    public CheckCallback checkCallback;
    private HtmlWebViewListener listener;
    private Context focusContext;
    private boolean allowJSResize = true;
    private int widgetType;
    private boolean pageLoaded;

    public HtmlWebView(Context context, boolean transparent) {
        super(context);
        d_3 = new WebView(context);
        addView(d_3);
    }

    public void setInFocusActivityContext(Context context) {
        focusContext = context;
    }

    public void setAllowJSResize(boolean allow) {
        allowJSResize = allow;
    }

    public void setHtmlWebViewListener(HtmlWebViewListener listener) {
        this.listener = listener;
    }

    public void setWidgetType(int type) {
        widgetType = type;
    }

    public void loadHtmlUrl(String url) {
        pageLoaded = false;
        String scheme = Uri.parse(url).getScheme();
        boolean loads = "http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme) || "file".equals(scheme);
        if (d_3 != null) {
            d_3.loadUrl(url);
        }
        main.post(() -> {
            pageLoaded = loads;
            if (listener == null) {
                return;
            }
            if (loads) {
                listener.onPageFinished(url);
            } else {
                listener.onReceivedError("net::ERR_UNKNOWN_URL_SCHEME " + url);
            }
        });
    }

    public void runJavaScript(String script) {
        if (!pageLoaded) {
            return;
        }
        String call = script.substring(script.indexOf(':') + 1);
        if (call.startsWith("check(") && checkCallback != null) {
            checkCallback.html_page_fully_loaded();
        } else if (call.startsWith("loadBanner(") && loadBannerCallback != null) {
            if (call.startsWith("loadBanner(null)")) {
                loadBannerCallback.loadFailed();
            } else {
                loadBannerCallback.loaded();
            }
        } else if (call.startsWith("showBanner(") && showBannerCallback != null) {
            showBannerCallback.showSuccess();
        }
    }

    public interface LoadBannerCallback {
        void loaded();

        void loadFailed();
    }

    public interface ShowBannerCallback {
        void showSuccess();

        void showFailed();
    }

    public interface CheckCallback {
        void html_page_fully_loaded();
    }
}
