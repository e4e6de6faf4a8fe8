package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

/**
 * Where the banner sits in its view.
 */
public enum BannerPosition {
    TOP,
    TOP_CENTER,
    TOP_LEFT,
    TOP_RIGHT,
    CENTER,
    BOTTOM,
    BOTTOM_CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
