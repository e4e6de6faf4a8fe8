// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a parse's error log.
package com.yandex.mobile.ads.impl;

public interface xu0 {
    void a(Exception error);
}
