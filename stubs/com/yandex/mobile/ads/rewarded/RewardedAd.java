// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: a rewarded ad: showing plays it to the end and rewards the user.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAd {
    private String adUnitId;
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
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
     * Calls shown, impression, a fixed reward and dismissed at once, displaying nothing; the SDK
     * plays the ad and the user closes it.
     */
    public void show() {
        loaded = false;
        listener.onAdShown();
        listener.onImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
        listener.onRewarded(new Reward(1, "reward"));
        listener.onAdDismissed();
    }

    public void destroy() {
        listener = null;
    }
}
