// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: an interstitial: showing displays it and the user closes it.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAd {
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, () -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls shown, impression and dismissed at once, displaying nothing; the SDK shows the ad and
     * reports dismissal once the user closes it.
     */
    public void show() {
        loaded = false;
        listener.onAdShown();
        listener.onImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
        listener.onAdDismissed();
    }

    public void destroy() {
        listener = null;
    }
}
