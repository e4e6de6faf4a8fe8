/*
 * Connects myTarget OpenRTB bidding. prepareSettings fills the app id when it is empty and updates
 * the SSP id and bid endpoint. Each MyTargetBidAd holds this adapter and reads those values from
 * it, along with a bidder token that MyTargetManager returns on each getBidToken call.
 * Initialization reports success without any SDK call.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.mytarget.MyTargetBidAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.my.target.common.MyTargetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * myTarget OpenRTB bidding: the network settings give the "AppId", "SspId", the "BidUrl" of the
 * bid endpoint and each ad's "SlotId".
 */
public final class MyTargetAdapter extends NetworkInitializer {
    /**
     * Stays "" unless the settings carry "SspId". A later settings object without that key keeps
     * the previous value.
     */
    private String sspId = "";
    private String bidUrl = "https://ad.mail.ru/api/bid";

    public MyTargetAdapter() {
        super("MyTarget");
    }

    @Override
    public String getVersionAndVerify() {
        return "5.15.0";
    }

    @Override
    public String getRequiredVersion() {
        return "5.15.0";
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        JSONObject settings = info.toJson();
        // Only an empty app id is filled; a missing "AppId" leaves it as "".
        if (getAppID().isEmpty()) setAppID(settings.optString("AppId"));
        sspId = settings.optString("SspId", sspId);
        bidUrl = settings.optString("BidUrl", bidUrl);
    }

    @Override
    public void initMain() {
        onInitialized(true, "");
    }

    public String getBidToken() {
        return MyTargetManager.getBidderToken(getContextService().getContext());
    }

    public String getSspId() {
        return sspId;
    }

    public String getBidUrl() {
        return bidUrl;
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        // getInt throws JSONException when "SlotId" is missing or is not numeric.
        return new MyTargetBidAd(format, info, info.toJson().getInt("SlotId"), size, this);
    }
}
