// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a reward, for its zone.
package com.adcolony.sdk;

public class q {
    public final String zoneId;

    q(String zoneId) {
        this.zoneId = zoneId;
    }
}
