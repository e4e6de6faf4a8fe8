// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: loads ads: an ad of a zone loads, one without a zone finds no fill (204).
package com.applovin.sdk;

public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        loadNextAdForZoneId("", listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        AppLovinSdk.MAIN.post(() -> {
            if (zoneId == null || zoneId.isEmpty()) listener.failedToReceiveAd(204);
            else listener.adReceived(new AppLovinAd(zoneId));
        });
    }
}
