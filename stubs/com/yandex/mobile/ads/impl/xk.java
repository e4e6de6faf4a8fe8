// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an action of an ad's view.
package com.yandex.mobile.ads.impl;

public class xk {
}
