// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: an interstitial's dialog: showing it displays the ad and the user closes it.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (displayListener == null) return;
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
