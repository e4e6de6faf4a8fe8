// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an ad's info, as its event reporter receives it.
package com.yandex.mobile.ads.impl;

public class nk {
}
