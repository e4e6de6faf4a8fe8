// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a loaded ad of a zone.
package com.applovin.sdk;

public final class AppLovinAd {
    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
