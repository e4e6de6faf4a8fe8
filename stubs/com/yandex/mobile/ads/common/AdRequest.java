// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an ad request.
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
