/*
 * Creates AppLovin zone-based interstitial, rewarded and banner agents. Each is built from the
 * "Zone" of its settings and the SDK instance that the AppLovinSdkAdapter base provides through
 * getSdk.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.applovin.AppLovinBannerAgent;
import com.cleversolutions.adapters.applovin.AppLovinInterstitialAdapter;
import com.cleversolutions.adapters.applovin.AppLovinRewardedAdapter;
import com.cleversolutions.adapters.applovin.AppLovinSdkAdapter;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;

import org.json.JSONException;

/**
 * AppLovin's own ads by zone; the zone is the network settings' "Zone".
 */
public final class AppLovinAdapter extends AppLovinSdkAdapter {

    public AppLovinAdapter() {
        super("AppLovin");
    }

    /**
     * optString returns "" when "Zone" is absent, so the agent is created with an empty zone
     * instead of throwing.
     */
    private static String zone(MediationInfo info) throws JSONException {
        return info.toJson().optString("Zone");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return new AppLovinInterstitialAdapter(zone(info), getSdk());
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        return new AppLovinRewardedAdapter(zone(info), getSdk());
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) throws JSONException {
        // The requested size is not passed on; the banner agent gets only the zone and the SDK.
        return new AppLovinBannerAgent(zone(info), getSdk());
    }
}
