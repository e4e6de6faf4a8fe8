/*
 * Collects the "AdUnit" ids of the MAX settings into initializationAdUnitIds from the
 * AppLovinSdkAdapter base. It builds an AppLovinBiddingUnit for each slot from that unit and this
 * adapter.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.applovin.AppLovinBiddingUnit;
import com.cleversolutions.adapters.applovin.AppLovinSdkAdapter;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;

import org.json.JSONException;

/**
 * AppLovin MAX: its ad unit (the network settings' "AdUnit") bids with the revenue of a MAX load.
 */
public final class MAXAdapter extends AppLovinSdkAdapter {

    public MAXAdapter() {
        super("MAX");
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        String unit = info.toJson().optString("AdUnit");
        // Empty ids are skipped and duplicates are added once. For example, two slots with "abc"
        // leave a single "abc" in the list.
        if (!unit.isEmpty() && !initializationAdUnitIds.contains(unit)) initializationAdUnitIds.add(unit);
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        return new AppLovinBiddingUnit(format, info, info.toJson().optString("AdUnit"), this);
    }
}
