// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a banner's size.
package com.yandex.mobile.ads.banner;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A size that fits within the width and height. */
    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
