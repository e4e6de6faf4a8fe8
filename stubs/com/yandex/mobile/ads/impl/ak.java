// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a subscription that closing ends; a is the one that holds nothing.
package com.yandex.mobile.ads.impl;

import java.io.Closeable;

public interface ak extends Closeable {
    ak a = () -> { };

    @Override
    void close();
}
