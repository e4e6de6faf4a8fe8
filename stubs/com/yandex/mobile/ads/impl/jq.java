// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a field of an ad's form.
package com.yandex.mobile.ads.impl;

public class jq {
}
