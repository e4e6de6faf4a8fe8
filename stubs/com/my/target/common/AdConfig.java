// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: an ad's request settings: the bid it loads and whether it refreshes or mediates.
package com.my.target.common;

public class AdConfig {
    public String bidId;
    public boolean refreshAd = true;
    public boolean mediationEnabled = true;

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
    }

    public void setMediationEnabled(boolean mediationEnabled) {
        this.mediationEnabled = mediationEnabled;
    }
}
