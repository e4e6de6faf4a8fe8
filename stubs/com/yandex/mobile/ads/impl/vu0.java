// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a parse's environment, with its error log.
package com.yandex.mobile.ads.impl;

public class vu0 {
    private final xu0 logger;

    public vu0(xu0 logger) {
        this.logger = logger;
    }

    public xu0 b() {
        return logger;
    }
}
