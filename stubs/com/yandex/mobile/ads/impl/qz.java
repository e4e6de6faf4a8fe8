// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: the data of an ad's view.
package com.yandex.mobile.ads.impl;

public class qz {
}
