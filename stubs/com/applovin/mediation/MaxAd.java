// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: a loaded ad, filled by AppLovin's own demand at a 2.0 CPM.
package com.applovin.mediation;

import java.util.Collections;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getCreativeId() {
        return adUnitId + "-creative";
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    /** Revenue of one impression in USD. */
    public double getRevenue() {
        return 0.002;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return new MaxAdWaterfallInfo(Collections.singletonList(new MaxNetworkResponseInfo(new MaxMediatedNetworkInfo(getNetworkName()), null)));
    }
}
