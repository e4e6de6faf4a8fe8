// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a zone: its id, its type (0 interstitial, 1 banner), whether it is valid and whether it rewards.
package com.adcolony.sdk;

public class t {
    private final String zoneId;
    public int d;
    public boolean i = true;

    public t(String zoneId) {
        this.zoneId = zoneId;
    }

    public String d() {
        return zoneId;
    }

    public boolean e() {
        return !zoneId.isEmpty();
    }
}
