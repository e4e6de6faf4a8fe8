/*
 * Initializes the Google Mobile Ads SDK and turns each bidding slot into an AdMobBiddingUnit. Each
 * unit gets the "AdUnit" of its settings and a fresh AdRequest.Builder.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.admob.AdMobBiddingUnit;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONException;

/**
 * Google AdMob: each ad unit (the network settings' "AdUnit") bids with the price AdMob's bridge
 * tells.
 */
public final class AdMobAdapter extends NetworkInitializer {

    public AdMobAdapter() {
        super("AdMob");
    }

    @Override
    public String getVersionAndVerify() {
        // Returns the same constant as getRequiredVersion instead of asking the SDK.
        return "21.0.0";
    }

    @Override
    public String getRequiredVersion() {
        return "21.0.0";
    }

    @Override
    public void initMain() {
        // Success is reported once the SDK's completion callback runs, whatever status that
        // callback delivers.
        MobileAds.initialize(getContextService().getContext(), status -> onInitialized(true, ""));
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        // getString throws JSONException when "AdUnit" is missing.
        return new AdMobBiddingUnit(format, info, info.toJson().getString("AdUnit"), new AdRequest.Builder());
    }
}
