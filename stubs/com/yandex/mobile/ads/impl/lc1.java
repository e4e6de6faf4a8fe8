// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a value's validator.
package com.yandex.mobile.ads.impl;

public interface lc1 {
    boolean a(Object value);
}
