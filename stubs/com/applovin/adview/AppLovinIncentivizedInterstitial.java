// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a rewarded ad of a zone: it loads unless it has no zone, and showing plays it to the end.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial("", sdk);
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                listener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * This stub ignores the context and the reward and click listeners and shows nothing. It
     * reports display, a full playback and hiding at once, whereas AppLovin plays the ad full
     * screen and reports the reward.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        ad = null;
        if (displayListener != null) displayListener.adDisplayed(shown);
        if (playbackListener != null) {
            playbackListener.videoPlaybackBegan(shown);
            playbackListener.videoPlaybackEnded(shown, 100.0, true);
        }
        if (displayListener != null) displayListener.adHidden(shown);
    }
}
