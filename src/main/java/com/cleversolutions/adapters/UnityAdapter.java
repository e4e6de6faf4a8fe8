/*
 * Initializes Unity Ads with the settings' "GameId" as the app id. The adapter is its own
 * initialization listener, so onInitializationComplete and onInitializationFailed report the
 * result. Interstitial and rewarded slots both become UnityInterstitialAd agents and banners
 * become UnityBannerAd, all for the "PlacementId" of their settings.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.unity.UnityBannerAd;
import com.cleversolutions.adapters.unity.UnityInterstitialAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import org.json.JSONException;

/**
 * Unity Ads: the game id is the network settings' "GameId", each ad a "PlacementId".
 */
public final class UnityAdapter extends NetworkInitializer implements IUnityAdsInitializationListener {

    public UnityAdapter() {
        super("Unity");
    }

    @Override
    public String getVersionAndVerify() {
        return SdkProperties.getVersionName();
    }

    @Override
    public String getRequiredVersion() {
        return "4.4.1";
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        // Only an empty app id is replaced, and a missing "GameId" leaves it as "".
        if (getAppID().isEmpty()) setAppID(info.toJson().optString("GameId"));
    }

    @Override
    public void initMain() {
        // isDemoAdMode is passed as the test-mode flag. The result is not reported here; it
        // arrives later through this listener.
        UnityAds.initialize(getContextService().getContext(), getAppID(), isDemoAdMode(), this);
    }

    @Override
    public void onInitializationComplete() {
        onInitialized(true, "");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The error value is dropped, and only the message reaches onInitialized.
        onInitialized(false, message);
    }

    private static String placement(MediationInfo info) throws JSONException {
        return info.toJson().optString("PlacementId");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return new UnityInterstitialAd(placement(info));
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        // The rewarded slot uses the same agent class as interstitial.
        return new UnityInterstitialAd(placement(info));
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) throws JSONException {
        // The requested size is not passed on.
        return new UnityBannerAd(placement(info));
    }
}
