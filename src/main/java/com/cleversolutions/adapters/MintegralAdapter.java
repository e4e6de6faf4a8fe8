/*
 * Reports Mintegral as initialized at once. It creates a MintegralBidAd for each slot from the
 * settings' "PlacementId" and "UnitId" and the requested size.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.mintegral.MintegralBidAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mintegral header bidding: the network settings give the "PlacementId" and "UnitId" of each ad.
 */
public final class MintegralAdapter extends NetworkInitializer {

    public MintegralAdapter() {
        super("Mintegral");
    }

    @Override
    public String getVersionAndVerify() {
        // Returns the same constant as getRequiredVersion instead of asking the SDK.
        return "16.1.21";
    }

    @Override
    public String getRequiredVersion() {
        return "16.1.21";
    }

    @Override
    public void initMain() {
        onInitialized(true, "");
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        JSONObject settings = info.toJson();
        // getString and getInt throw JSONException when either key is missing. getInt also throws
        // when "UnitId" is not numeric.
        return new MintegralBidAd(format, info, settings.getString("PlacementId"), settings.getInt("UnitId"), size);
    }
}
