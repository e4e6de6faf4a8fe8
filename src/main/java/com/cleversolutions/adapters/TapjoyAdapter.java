/*
 * Reports Tapjoy as initialized at once and overrides only interstitial creation, with each agent
 * built for the "Zone" of its settings.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.tapjoy.TapjoyInterstitialAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;

import org.json.JSONException;

import unnamed.gc0;

/**
 * Tapjoy: interstitial content of a placement (the network settings' "Zone").
 */
public final class TapjoyAdapter extends NetworkInitializer {

    public TapjoyAdapter() {
        super("Tapjoy");
    }

    @Override
    public String getVersionAndVerify() {
        return gc0.b();
    }

    @Override
    public String getRequiredVersion() {
        return "12.10.0";
    }

    @Override
    public void initMain() {
        // Success is reported immediately, without calling the SDK.
        onInitialized(true, "");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        // optString yields "" when "Zone" is missing, so the agent is created with an empty
        // placement.
        return new TapjoyInterstitialAd(info.toJson().optString("Zone"));
    }
}
