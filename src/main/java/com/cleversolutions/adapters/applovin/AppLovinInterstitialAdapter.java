/*
 * Adapts an AppLovin interstitial to the mediation base class. requestAd asks the SDK's ad service
 * for the next interstitial. adReceived stores the ad and reports it loaded. showAd builds a
 * dialog that renders that stored ad and registers this object for display and click callbacks,
 * which are forwarded to the base as shown, closed and clicked events. disposeAd clears the stored
 * ad, so isAdCached stays false until the next load succeeds.
 */
package com.cleversolutions.adapters.applovin;

import com.adcolony.sdk.AdLoadErrors;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.cleversolutions.ads.mediation.MediationAdBase;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinInterstitialAdapter extends MediationAdBase
        implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    public final String zone;
    public final AppLovinSdk sdk;
    public AppLovinAd loadedAd;

    public AppLovinInterstitialAdapter(String zone, AppLovinSdk sdk) {
        this.zone = zone;
        this.sdk = sdk;
    }

    @Override
    public boolean isAdCached() {
        // Both the base class's state and a stored ad from adReceived are needed; after disposeAd
        // or before the first load, this is false.
        return super.isAdCached() && loadedAd != null;
    }

    @Override
    public void requestAd() {
        // An empty zone loads by the standard interstitial size, and any other zone loads by zone
        // id. Both paths report back to adReceived or failedToReceiveAd on this object.
        if (zone.length() == 0) {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
        } else {
            sdk.getAdService().loadNextAdForZoneId(zone, this);
        }
    }

    @Override
    public void showAd() {
        // A new dialog is created for each show, and it renders whatever adReceived last stored in
        // loadedAd.
        final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(this.sdk, getContext());
        dialog.setAdClickListener(this);
        dialog.setAdDisplayListener(this);
        dialog.showAndRender(loadedAd);
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        loadedAd = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loadedAd = ad;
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
    public String getVersionInfo() {
        final String version = AppLovinSdk.VERSION;
        Intrinsics.checkNotNullExpressionValue(version, "VERSION");
        return version;
    }
}
