// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a loaded interstitial; it shows to the end, with its reward.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    public final String i;
    private p listener;

    AdColonyInterstitial(String zoneId, p listener) {
        this.i = zoneId;
        this.listener = listener;
    }

    public boolean h() {
        p shown = listener;
        if (shown == null) {
            return false;
        }
        shown.onOpened(this);
        if (a.rewardListener != null) {
            a.rewardListener.onReward(new q(i));
        }
        shown.onClosed(this);
        listener = null;
        return true;
    }

    public void b() {
        listener = null;
    }
}
