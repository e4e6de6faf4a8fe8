/*
 * Adapts an AppLovin rewarded (incentivized) interstitial to the mediation base class. requestAd
 * creates a fresh incentivized instance and preloads it with this object as load listener. showAd
 * then passes this object as the playback, display and click listener and passes no reward
 * listener. Completion is therefore reported only from videoPlaybackEnded, and only when the video
 * was fully watched. The SDK instance itself holds the loaded ad, so readiness is checked on it
 * rather than on a stored ad.
 */
package com.cleversolutions.adapters.applovin;

import com.adcolony.sdk.AdLoadErrors;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.cleversolutions.ads.mediation.MediationAdBase;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinRewardedAdapter extends MediationAdBase
        implements AppLovinAdVideoPlaybackListener, AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener {

    public AppLovinIncentivizedInterstitial incentivizedInterstitial;
    public final String zone;
    public final AppLovinSdk sdk;

    public AppLovinRewardedAdapter(String zone, AppLovinSdk sdk) {
        this.zone = zone;
        this.sdk = sdk;
    }

    @Override
    public boolean isAdCached() {
        // A null instance counts as not cached.
        return super.isAdCached()
                && incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay();
    }

    @Override
    public void requestAd() {
        // Each request replaces any earlier instance; an empty zone uses the SDK's default
        // placement, otherwise the zone id is used.
        incentivizedInterstitial = zone.length() == 0 ? AppLovinIncentivizedInterstitial.create(sdk)
                : AppLovinIncentivizedInterstitial.create(zone, sdk);
        incentivizedInterstitial.preload(this);
    }

    @Override
    public void showAd() {
        // Throws if showAd runs before requestAd or after disposeAd has cleared the instance.
        Intrinsics.checkNotNull(incentivizedInterstitial);
        incentivizedInterstitial.show(getContext(), null,
                this, this, this);
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        incentivizedInterstitial = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // The ad argument is not kept; the preloaded incentivized instance already holds it and is
        // what showAd displays.
        onAdLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdLoadErrors.onFailedToLoad(this, errorCode);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        onAdShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        onAdClosed();
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        onAdClicked();
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // A partial view does not report completion, whatever percentViewed is; for example, 0.95
        // viewed with fullyWatched false gives no onAdCompleted.
        if (fullyWatched) {
            onAdCompleted();
        }
    }

    @Override
    public String getVersionInfo() {
        final String version = AppLovinSdk.VERSION;
        Intrinsics.checkNotNullExpressionValue(version, "VERSION");
        return version;
    }
}
