/*
 * Builds an OpenRTB-style JSON bid request for a myTarget slot by hand, posts it to the adapter's
 * bid URL and checks the answer. prepareBid clears winUrl, makes a new auction id and fills the
 * app, device and user fields from BidUtils and the adapter. onBidSuccess passes a response on
 * only when its raw JSON has a non-empty "id". sendWin resolves the "burl" macros into winUrl
 * before handing over to the base class, and sendWinNotice later sends that URL once. getAdm
 * returns the bid's id as the ad markup, and createAgent gives this unit to the agent it creates.
 */
package com.cleversolutions.adapters.mytarget;

import android.content.Context;
import android.graphics.Point;

import com.cleversolutions.adapters.MyTargetAdapter;
import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.bidding.BidResponse;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.internal.bidding.BidUtils;

import java.util.Locale;
import java.util.UUID;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilders;

public final class MyTargetBidAd extends BidAdUnit {
    /**
     * Win URL with its macros resolved, or null; it is cleared by prepareBid and by sendWinNotice.
     */
    public String winUrl;
    public final MyTargetAdapter adapter;
    /**
     * Only its height is read, and only to choose one of three fixed banner sizes.
     */
    public final AdSize adSize;
    /**
     * Sent as the impression's "tagid" and passed to every agent.
     */
    public final int slotId;

    public MyTargetBidAd(int format, MediationInfo data, int slotId, AdSize adSize, MyTargetAdapter adapter) {
        super(format, data, true);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.slotId = slotId;
        this.adSize = adSize;
        this.adapter = adapter;
    }

    @Override
    public void onBidSuccess(JSONObject response) {
        int emptyId;
        String bidId;

        Intrinsics.checkNotNullParameter(response, "response");
        parseBidResponse(response);
        BidResponse bidResponse = this.bid;
        if (bidResponse == null) {
            bidId = null;
        } else {
            JSONObject raw = bidResponse.raw;
            if (raw != null) {
                String optString = raw.optString("id");
                bidId = optString;
                if (optString == null) {
                    bidId = "";
                }
            } else {
                bidId = "";
            }
        }
        // Worked cases: raw {"id":"abc"} gives 0 and the bid succeeds; a raw without "id" gives ""
        // through optString, a missing raw gives "", and no bid gives null, and all three give 1.
        emptyId = bidId != null && bidId.length() != 0 ? 0 : 1;
        if (emptyId != 0) {
            // A rejected response fails with code 204 and still carries the original JSON.
            onBidFailed(new BidError(204, "Bid ID is empty", response));
        } else {
            super.onBidSuccess(response);
        }
    }

    @Override
    public void prepareBid(Context context, int testMode, AdSettings adSettings, String floor) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adSettings, "adSettings");
        Intrinsics.checkNotNullParameter(floor, "floor");
        // An empty BidUtils.ipAddress ends the request with a failure before anything is sent. That
        // value fills the "ip" field below.
        if (BidUtils.ipAddress.length() == 0) {
            onBidRequestFailed("Ip Address can not be null -- GDPR Consent opt-out may cause this");
            return;
        }
        // Clears the win URL from an earlier auction so sendWinNotice cannot send a stale one.
        this.winUrl = null;
        // A new UUID for each request; it is used as the request id, the impression id and the
        // video companion id.
        String auctionUniqueID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(auctionUniqueID, "randomUUID().toString()");
        Intrinsics.checkNotNullParameter(auctionUniqueID, "<set-?>");
        this.auctionId = auctionUniqueID;
        String packageTag = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageTag, "context.packageName");
        int conType = BidAdUnit.getConnectionType(context);
        // Read once and used twice: in the video block and in the device "w" and "h" fields.
        Point screenSize = BidAdUnit.getScreenSize(context);

        // The user object adds the advertising id and the adapter's bid token, sent as "buyeruid".
        JSONObject userJson = BidAdUnit.buildUserInfo()
                .put("id", BidUtils.advertisingId)
                .put("ext", new JSONObject().put("buyeruid", this.adapter.getBidToken()));

        String language = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().toString()");

        // 2048 is only the starting capacity; the builder grows if the body is longer.
        StringBuilder postBody = new StringBuilder(2048);
        postBody.append("{\"id\":\"");
        StringBuilders.appendFourStringsVoid(postBody, this.auctionId, "\",", "\"imp\":[{", "\"id\":\"");
        // The floor is inserted as raw number text with no quotes, so "0.5" becomes
        // "bidfloor":0.5.
        StringBuilders.appendFourStringsVoid(postBody, this.auctionId, "\",", "\"bidfloor\":", floor);
        StringBuilders.appendThreeStringsVoid(postBody, ",", "\"bidfloorcur\":\"USD\",", "\"tagid\":\"");
        postBody.append(this.slotId);
        postBody.append("\",");

        // Format codes: 1 is a banner, 2 an interstitial, 4 a rewarded video. Any other code fails
        // with "Not supported ad format", and nothing is posted.
        int adFormat = this.format;
        String formatJson;
        if (adFormat != 1) {
            if (adFormat != 2) {
                if (adFormat != 4) {
                    onBidRequestFailed("Not supported ad format");
                    return;
                }
                // The video accepts MP4 only, lasts 0 to 60 seconds, is the screen size and cannot
                // be skipped. It carries one 240x400 companion.
                StringBuilders.appendFourStringsVoid(postBody, "\"video\":{", "\"mimes\":[\"video/mp4\"],", "\"minduration\":0,", "\"maxduration\":60,");
                postBody.append("\"protocols\":[3,4],");
                postBody.append("\"w\":");
                postBody.append(screenSize.x);
                postBody.append(",");
                postBody.append("\"h\":");
                postBody.append(screenSize.y);
                postBody.append(",");
                postBody.append("\"skip\":0,");
                postBody.append("\"pos\":7,");
                postBody.append("\"companionad\":[{");
                postBody.append("\"id\":\"");
                StringBuilders.appendFourStringsVoid(postBody, this.auctionId, "\",", "\"w\":240,", "\"h\":400,");
                postBody.append("\"btype\":[4],");
                postBody.append("\"pos\":4");
                // Closes, in order, the companion object, the companion array and the video
                // object.
                formatJson = "}]},";
            } else formatJson = "\"banner\": {\"pos\":7}, \"instl\":1,";
        } else {
            AdSize adSize2 = this.adSize;
            Integer height = adSize2 == null ? null : (adSize2.height);
            // The banner size comes from height thresholds: 250 or more gives 300x250, 90 to 249
            // gives 728x90, 50 to 89 gives 320x50. A height under 50, or no size, fails.
            if (height == null) {
                onBidRequestFailed("Not supported ad format");
                return;
            } else if (height.intValue() > 249) {
                formatJson = "\"banner\": {\"h\":250,\"w\":300},";
            } else if (height.intValue() > 89) {
                formatJson = "\"banner\": {\"h\":90,\"w\":728},";
            } else if (height.intValue() > 49) {
                formatJson = "\"banner\": {\"h\":50,\"w\":320},";
            } else {
                onBidRequestFailed("Not supported ad format");
                return;
            }
        }
        // After the format block, "secure":0 is added and the impression object and the "imp"
        // array are closed before the "app" object opens.
        StringBuilders.appendFourStringsVoid(postBody, formatJson, "\"secure\":0", "}],", "\"app\":{");
        postBody.append("\"id\":\"");
        postBody.append(this.adapter.getAppID());
        postBody.append("\",");
        postBody.append("\"name\":\"");
        StringBuilders.appendFourStringsVoid(postBody, BidUtils.appName, "\",", "\"bundle\":\"", packageTag);
        // The store URL is the Google Play details page built from the package name.
        StringBuilders.appendFourStringsVoid(postBody, "\",", "", "\"storeurl\":\"https://play.google.com/store/apps/details?id=", packageTag);
        postBody.append("\",");
        postBody.append("\"ver\":\"");
        // Closes the app object after the version and opens the device object.
        StringBuilders.appendFourStringsVoid(postBody, BidUtils.appVersion, "\"", "},", "\"device\":{");
        postBody.append("\"ua\":\"");
        postBody.append(BidUtils.userAgent);
        postBody.append("\",");
        postBody.append("\"geo\":");
        postBody.append(BidAdUnit.buildDeviceGeo());
        postBody.append(",");
        // "lmt" is always sent as 0, whatever the device's tracking setting.
        postBody.append("\"lmt\":0,");
        postBody.append("\"ip\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.ipAddress, "\",", "\"ifa\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.advertisingId, "\",", "\"carrier\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.carrier, "\",", "\"make\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.deviceBrand, "\",", "\"model\":\"");
        StringBuilders.appendFourStringsVoid(postBody, BidUtils.deviceModel, "\",", "\"os\":\"Android\",", "\"osv\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.osVersion, "\",", "\"w\":");
        postBody.append(screenSize.x);
        postBody.append(",");
        postBody.append("\"h\":");
        postBody.append(screenSize.y);
        postBody.append(",");
        postBody.append("\"language\":\"");
        postBody.append(language);
        postBody.append("\",");
        postBody.append("\"devicetype\":");
        postBody.append(BidUtils.deviceType);
        postBody.append(",");
        postBody.append("\"connectiontype\":");
        postBody.append(conType);
        // Closes the device object; connectiontype is the value read at the start of the request.
        postBody.append("},");
        postBody.append("\"user\":");
        postBody.append(userJson);
        postBody.append(",");
        // "at":2 asks for a second-price auction in OpenRTB terms.
        StringBuilders.appendThreeStringsVoid(postBody, "\"at\":2,", "", "\"ext\":{\"pid\": ");
        // Ends with the adapter's SSP id as "pid", USD as the currency, a tmax of 2000
        // milliseconds and testMode as "test", then closes the root object.
        String bodyString = postBody.append(this.adapter.getSspId()).append("},")
                .append("\"cur\":[\"USD\"],")
                .append("\"tmax\":").append(2000).append(",")
                .append("\"test\":").append(testMode).append("}").toString();
        Intrinsics.checkNotNullExpressionValue(bodyString, "postBody.toString()");
        // The finished body is posted to the URL the adapter provides.
        postBidRequest(this.adapter.getBidUrl(), bodyString);
    }

    @Override
    public String getAdm() {
        // Returns null with no bid. Otherwise it returns the raw "id", or "" when raw is missing
        // or has no id.
        BidResponse bidResponse = this.bid;
        String id;
        if (bidResponse == null) {
            id = null;
        } else {
            JSONObject raw = bidResponse.raw;
            if (raw != null) {
                id = raw.optString("id");
                if (id != null) {
                    return id;
                }
            }
            id = "";
        }
        return id;
    }

    @Override
    public MediationAdBase createAgent() {
        // Uses the same format codes as prepareBid; any other code throws NotImplementedError.
        // Each agent receives the slot id and this unit.
        if (this.format != 1) {
            if (this.format != 2) {
                if (this.format != 4) throw new NotImplementedError();
                return new MyTargetRewardedAd(this.slotId, this);
            }
            return new MyTargetInterstitialAd(this.slotId, this);
        }
        return new MyTargetBannerAd(this.slotId, this);
    }

    @Override
    public void sendWin(double price, BidListener listener) {
        String raw;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Stays null unless the raw bid has a non-empty "burl"; otherwise the macros are filled in
        // with the winning price.
        String winUrl = null;
        BidResponse bidResponse = this.bid;
        if (bidResponse != null) {
            JSONObject rawJson = bidResponse.raw;
            if (rawJson == null) {
                raw = null;
            } else {
                raw = rawJson.optString("burl");
            }
            if (!(raw == null || raw.length() == 0)) {
                winUrl = BidUtils.INSTANCE.applyMacros(raw, price, 0, bidResponse);
            }
        }
        // winUrl is set before the base class's sendWin runs.
        this.winUrl = winUrl;
        super.sendWin(price, listener);
    }

    public final void sendWinNotice() {
        String winUrl = this.winUrl;
        // The field is cleared before the notice is sent, so a second call sends nothing until
        // sendWin sets a new URL.
        if (winUrl != null) {
            this.winUrl = null;
            sendNotification(winUrl, null);
        }
    }
}
