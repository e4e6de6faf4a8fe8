// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an ad's loaders.
package com.yandex.mobile.ads.impl;

public class gb {
    /** A loader. */
    public interface f {
    }
}
