/*
 * Starts the Vungle SDK with the "AppId" from the network settings and creates agents for each
 * "PlacementId". Interstitial and rewarded both use VungleInterstitialAd, and banners use
 * VungleBannerAdapter.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.vungle.VungleBannerAdapter;
import com.cleversolutions.adapters.vungle.VungleInterstitialAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.vungle.warren.Vungle;

import org.json.JSONException;

/**
 * Vungle: the app id is the network settings' "AppId", each ad a "PlacementId".
 */
public final class VungleAdapter extends NetworkInitializer {

    public VungleAdapter() {
        super("Vungle");
    }

    @Override
    public String getVersionAndVerify() {
        return "6.11.0";
    }

    @Override
    public String getRequiredVersion() {
        return "6.11.0";
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        // Only an empty app id is filled, and a missing "AppId" leaves it as "".
        if (getAppID().isEmpty()) setAppID(info.toJson().optString("AppId"));
    }

    @Override
    public void initMain() {
        // The init callback is null, so success is reported right after this call rather than from
        // any result the SDK gives.
        Vungle.init(getAppID(), getContextService().getContext(), null);
        onInitialized(true, "");
    }

    private static String placement(MediationInfo info) throws JSONException {
        // optString gives "" when "PlacementId" is missing.
        return info.toJson().optString("PlacementId");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return new VungleInterstitialAd(placement(info), null);
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        // The rewarded slot reuses the interstitial agent class, with null as its second argument
        // as in the other formats.
        return new VungleInterstitialAd(placement(info), null);
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) throws JSONException {
        return new VungleBannerAdapter(placement(info), null);
    }
}
