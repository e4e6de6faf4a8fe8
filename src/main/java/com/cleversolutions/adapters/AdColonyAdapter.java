/*
 * Connects AdColony bidding to the mediation framework. prepareSettings copies the app id,
 * publisher id, SSP id and bid endpoint from the network settings into this initializer. initMain
 * configures the SDK with that app id. initBidding builds an AdColonyBidRequest for each ad and
 * hands it this initializer, so the request can read the ids, the endpoint and the collected
 * signals through the getters. For the settings' "AppId" to reach configure, prepareSettings has
 * to run before initMain.
 */
package com.cleversolutions.adapters;

import com.adcolony.sdk.a;
import com.cleversolutions.adapters.adcolony.AdColonyBidRequest;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdColony OpenRTB bidding: the network settings give the "AppId", "PublisherId", "SspId", the
 * "BidUrl" of the bid endpoint and each ad's "Zone".
 */
public final class AdColonyAdapter extends NetworkInitializer {
    /**
     * Stays "" until the settings carry "PublisherId". A later settings object without that key
     * keeps the previous value.
     */
    private String publisherId = "";
    private String sspId = "";
    /**
     * This default endpoint is replaced only when the settings carry "BidUrl".
     */
    private String bidUrl = "https://rtb.adcolony.com/bid_request";

    public AdColonyAdapter() {
        super("AdColony");
    }

    @Override
    public String getVersionAndVerify() {
        return a.l();
    }

    @Override
    public String getRequiredVersion() {
        return "4.7.1";
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        JSONObject settings = info.toJson();
        // An app id that is already set is kept, and only an empty one is filled. optString yields
        // "" when "AppId" is absent.
        if (getAppID().isEmpty()) setAppID(settings.optString("AppId"));
        publisherId = settings.optString("PublisherId", publisherId);
        sspId = settings.optString("SspId", sspId);
        bidUrl = settings.optString("BidUrl", bidUrl);
    }

    @Override
    public void initMain() {
        boolean configured = a.configure(getContextService().getContext(), getAppID());
        // When configure returns false, failure is reported with the "App id is empty" message.
        onInitialized(configured, configured ? "" : "App id is empty");
    }

    public String getCollectedSignals() {
        return a.collectSignals();
    }

    public String getAppPublisherId() {
        return publisherId;
    }

    public String getSspId() {
        return sspId;
    }

    public String getBidUrl() {
        return bidUrl;
    }

    @Override
    public BidAdUnit initBidding(int format, MediationInfo info, AdSize size) throws JSONException {
        // getString throws JSONException when "Zone" is missing, so a unit without a zone is not
        // created at all.
        return new AdColonyBidRequest(format, info, info.toJson().getString("Zone"), this, size);
    }
}
