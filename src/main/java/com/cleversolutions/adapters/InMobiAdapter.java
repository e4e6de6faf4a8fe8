/*
 * Reports InMobi as initialized at once and creates an InMobiBidding unit for each slot from the
 * numeric "PlacementId" of its settings.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.inmobi.InMobiBidding;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.inmobi.media.hp;

import org.json.JSONException;

/**
 * InMobi: each placement (the network settings' "PlacementId") bids with the price InMobi fetches.
 */
public final class InMobiAdapter extends NetworkInitializer {

    public InMobiAdapter() {
        super("InMobi");
    }

    @Override
    public String getVersionAndVerify() {
        return hp.b();
    }

    @Override
    public String getRequiredVersion() {
        return "10.0.1";
    }

    @Override
    public void initMain() {
        // No SDK call is made here; success is reported immediately.
        onInitialized(true, "");
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        // getLong throws JSONException when "PlacementId" is missing or is not a number.
        return new InMobiBidding(format, info, info.toJson().getLong("PlacementId"));
    }
}
