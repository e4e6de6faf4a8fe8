// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a holder of subscriptions.
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface i30 {
    List<ak> a();

    void b();
}
