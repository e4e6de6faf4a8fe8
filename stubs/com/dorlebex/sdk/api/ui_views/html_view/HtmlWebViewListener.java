// Stand-in for the Dorlebex SDK, which only this app has: a listener of the page in an HtmlWebView.
package com.dorlebex.sdk.api.ui_views.html_view;

public interface HtmlWebViewListener {
    void onPageFinished(String url);

    void onReceivedError(String description);
}
