// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: a listener of a banner.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
