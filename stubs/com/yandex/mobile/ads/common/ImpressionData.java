// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an impression's data.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}
