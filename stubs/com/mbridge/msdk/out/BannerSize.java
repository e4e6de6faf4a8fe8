// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: a banner's size (type 5: the developer's own).
package com.mbridge.msdk.out;

public class BannerSize {
    private final int type;
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
