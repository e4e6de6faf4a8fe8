// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: the SDK's start's listener.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
