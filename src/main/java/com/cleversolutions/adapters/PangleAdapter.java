/*
 * Reports Pangle as initialized at once and creates interstitial, rewarded and banner agents from
 * the "UnitId" of their settings. The reported version is read from the running SDK's ad manager,
 * while the required version is a fixed string.
 */
package com.cleversolutions.adapters;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cleversolutions.adapters.pangle.PangleBannerAd;
import com.cleversolutions.adapters.pangle.PangleInterstitialAd;
import com.cleversolutions.adapters.pangle.PangleRewardedAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;

import org.json.JSONException;

/**
 * Pangle: an ad of each code id (the network settings' "UnitId").
 */
public final class PangleAdapter extends NetworkInitializer {

    public PangleAdapter() {
        super("Pangle");
    }

    @Override
    public String getVersionAndVerify() {
        return TTAdSdk.getAdManager().getSdkVersion();
    }

    @Override
    public String getRequiredVersion() {
        return "4.9.0.6";
    }

    @Override
    public void initMain() {
        // No SDK init call is made here; success is reported immediately.
        onInitialized(true, "");
    }

    private static String unit(MediationInfo info) throws JSONException {
        // optString gives "" when "UnitId" is missing, so the agent gets an empty id instead of an
        // exception.
        return info.toJson().optString("UnitId");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return new PangleInterstitialAd(unit(info), null);
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        return new PangleRewardedAd(unit(info), null);
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) throws JSONException {
        // The requested size is dropped; the banner agent gets only the unit id and null.
        return new PangleBannerAd(unit(info), null);
    }
}
