/*
 * Detects the soft keyboard on each global layout and tells page script about it through
 * javascript: URLs. Each pass measures the gap below the visible window frame in
 * density-independent units and compares it with the previous pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final float density;
    public int lastHeight;
    public final WebViewHost webView;

    public KeyboardVisibilityListener(final WebViewHost webView, final float density) {
        this.webView = webView;
        this.density = density;
        this.lastHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        final Rect rect = new Rect();
        this.webView.view.getWindowVisibleDisplayFrame(rect);
        final int rootHeight = this.webView.view.getRootView().getHeight();
        // For example, a root height of 2400 px, a visible bottom of 1500 px and a density of 3
        // give (2400 - 1500) / 3 = 300.
        final int n = (int)((rootHeight - rect.bottom) / this.density);
        // A gap above 100 that differs from the last one reports the keyboard as visible with that
        // height, for example 300 after 0.
        if (n > 100 && n != this.lastHeight) {
            final WebViewHost webView = this.webView;
            final StringBuilder append = new StringBuilder().append("javascript:");
            final String s = "window.onKeyBoard({visible:true, height:" + n + "})";
            webView.view.loadUrl(append.append(s).toString());
        }
        else if (n != this.lastHeight && this.lastHeight - n > 100) {
            final WebViewHost webView2 = this.webView;
            final StringBuilder append2 = new StringBuilder().append("javascript:");
            final String s2 = "window.onKeyBoard({visible:false, height:0})";
            webView2.view.loadUrl(append2.append(s2).toString());
        }
        // The measurement is stored on every pass, including passes that sent no script.
        this.lastHeight = n;
    }
}
