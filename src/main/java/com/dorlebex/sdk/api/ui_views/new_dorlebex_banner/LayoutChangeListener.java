/*
 * Lays the banner out again only when its view's width or height changed, and ignores moves that
 * keep the size.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.view.View;

/**
 * Sizes and places the banner again when its view's size changes.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final DorlebexBannerView view;

    public LayoutChangeListener(final DorlebexBannerView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A view shifted from 0..100 to 10..110 keeps width 100, so it is skipped.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.updateLayoutParams();
        }
    }
}
