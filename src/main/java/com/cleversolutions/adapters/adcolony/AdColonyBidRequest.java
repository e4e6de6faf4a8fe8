/*
 * Builds and sends an OpenRTB-style JSON bid request for one AdColony zone, reads the reply and
 * creates the ad agent for a won bid. The constructor stores the zone, adapter and size and works
 * out the secure flag once. prepareBid requires a known IP address, takes a fresh auction id,
 * writes the JSON body by hand and posts it to the adapter's bid URL with its ssp_id query.
 * onBidSuccess parses the reply; when no bid results, it turns the nbr code into a 204 BidError.
 * createAgent then builds a banner or interstitial agent from the bid markup.
 */
package com.cleversolutions.adapters.adcolony;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import com.cleversolutions.adapters.AdColonyAdapter;
import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.internal.InternalSettings;
import com.cleversolutions.internal.bidding.BidUtils;

import java.util.Locale;
import java.util.UUID;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilders;

public final class AdColonyBidRequest extends BidAdUnit {

    public final String zoneId;
    public final AdColonyAdapter adapter;
    /**
     * A null size marks a fullscreen request, which is sent as video; a non-null size is sent as a
     * banner.
     */
    public final AdSize adSize;
    /**
     * Set once in the constructor and written as the imp "secure" value in every request.
     */
    public final int secure;

    public AdColonyBidRequest(int format, MediationInfo data, String zoneId,
                              AdColonyAdapter adapter, AdSize adSize) {
        super(format, data, true);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.zoneId = zoneId;
        this.adapter = adapter;
        this.adSize = adSize;
        // secure is 1 only on API 23+ when cleartext traffic is forbidden. An older API level,
        // permitted cleartext, or any exception from the policy lookup gives 0.
        int secure = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
                secure = 1;
            }
        } catch (Throwable e) {
            secure = 0;
        }
        this.secure = secure;
    }

    @Override
    public void prepareBid(Context context, int testMode, AdSettings adSettings,
                           String floorPrice) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adSettings, "adSettings");
        Intrinsics.checkNotNullParameter(floorPrice, "floor");
        // An empty IP aborts before anything changes: no auctionId is assigned and nothing is
        // posted.
        if (BidUtils.ipAddress.length() == 0) {
            onBidRequestFailed("Ip Address can not be null -- GDPR Consent opt-out may cause this");
            return;
        }
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // One UUID per call serves as both the request id and the single imp id.
        auctionId = uuid;

        String bundleName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(bundleName, "context.packageName");
        // The cast requires adSettings to be an InternalSettings. coppa is 1 only when
        // ageRestriction equals 1, and 0 for any other value.
        int iAgeRestricted = ((InternalSettings) adSettings).ageRestriction == 1 ? 1 : 0;
        int connectionType = getConnectionType(context);
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        Point screenSize = getScreenSize(context);
        JSONObject userInfo = buildUserInfo();
        String sdkVersion = com.adcolony.sdk.a.l();
        // The capacity of 2048 is only a starting size; the builder grows for longer bodies.
        StringBuilder postBody = new StringBuilder(2048);
        postBody.append("{\"id\":\"");
        StringBuilders.appendFourStringsVoid(postBody, auctionId, "\",", "\"imp\":[{",
                "\"id\":\"");
        StringBuilders.appendFourStringsVoid(postBody, auctionId, "\",", "\"bidfloor\":",
                floorPrice);
        postBody.append(",");
        postBody.append("\"bidfloorcur\":\"USD\",");
        // Null height selects the video branch. Otherwise the height alone picks a standard banner
        // slot and the width of adSize is ignored.
        Integer height = adSize == null ? null : adSize.height;
        if (height == null) {
            // The video object uses the getScreenSize dimensions, mp4 only, linear, 5 to 60
            // seconds. It closes its own brace, which is why the shared banner tail below is
            // skipped.
            postBody.append("\"video\": {");
            postBody.append("\"w\":");
            postBody.append(screenSize.x);
            postBody.append(",");
            postBody.append("\"h\":");
            postBody.append(screenSize.y);
            postBody.append(",");
            postBody.append("\"battr\":[],");
            postBody.append("\"mimes\":[\"video/mp4\"],");
            StringBuilders.appendThreeStringsVoid(postBody, "\"minduration\":5,",
                    "\"maxduration\":60,", "\"linearity\":1},");
        } else {
            String bannerFormat;
            // Height rounds down to the largest slot it fits: 250 gives 300x250, 100 gives 728x90,
            // 60 gives 320x50.
            if (height > 249)
                bannerFormat = "\"banner\": {\"h\":250,\"w\":300,";
            else if (height > 89) // ad_format_leaderboard
                bannerFormat = "\"banner\": {\"h\":90,\"w\":728,";
            else if (height > 49)
                bannerFormat = "\"banner\": {\"h\":50,\"w\":320,";
            else {
                // A height under 50, such as 40, fails with no post, although auctionId has
                // already been replaced.
                onBidRequestFailed("NOT SUPPORTED AD FORMAT");
                return;
            }
            postBody.append(bannerFormat);
        }
        if (height != null) {
            // Closes the banner object opened by bannerFormat and adds its attributes and accepted
            // mime types.
            postBody.append("\"battr\":[]," +
                    "\"mimes\":[\"text/html\",\"text/javascript\",\"image/gif\"," +
                    "\"image/png\",\"image/jpeg\"]},");
        }
        postBody.append("\"secure\":");
        postBody.append(secure);
        postBody.append(",");
        postBody.append("\"ext\":{");
        postBody.append("\"adc_data\":\"");
        // The collected signals go inside a JSON string as they are.
        postBody.append(adapter.getCollectedSignals());
        postBody.append("\",");
        postBody.append("\"adc_zone_id\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, zoneId, "\",",
                "\"adc_app_id\":\"");
        postBody.append(adapter.getAppID());
        postBody.append("\"}}],");
        postBody.append("\"app\":{");
        postBody.append("\"id\":\"");
        postBody.append(adapter.getAppID());
        postBody.append("\",");
        postBody.append("\"name\":\"");
        StringBuilders.appendFourStringsVoid(postBody, BidUtils.appName, "\",", "",
                "\"bundle\":\"");
        // The store URL is the Play Store details page for this package name.
        StringBuilders.appendFourStringsVoid(postBody, bundleName, "\",", "\"storeurl\":\"https://play.google.com/store/apps/details?id=", bundleName);
        StringBuilders.appendThreeStringsVoid(postBody, "\",", "\"publisher\":{", "\"id\":\"");
        postBody.append(adapter.getAppPublisherId());
        postBody.append("\"");
        postBody.append("}},");
        postBody.append("\"device\":{");
        postBody.append("\"ua\":\"");
        postBody.append(BidUtils.userAgent);
        postBody.append("\",");
        postBody.append("\"geo\":");
        postBody.append(buildDeviceGeo());
        postBody.append(",");
        postBody.append("\"dnt\":0,");
        postBody.append("\"ip\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.ipAddress, "\",", "\"ifa\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.advertisingId, "\",",
                "\"carrier\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.carrier, "\",",
                "\"make\":\"");
        StringBuilders.appendThreeStringsVoid(postBody, BidUtils.deviceBrand, "\",",
                "\"model\":\"");
        StringBuilders.appendFourStringsVoid(postBody, BidUtils.deviceModel, "\",",
                "\"os\":\"android\",", "\"osv\":\"");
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
        postBody.append(connectionType);
        postBody.append("},");
        postBody.append("\"regs\":{");
        postBody.append("\"coppa\":");
        postBody.append(iAgeRestricted);
        postBody.append("},");
        postBody.append("\"user\":");
        postBody.append(userInfo);
        postBody.append(",");
        // In OpenRTB, at 2 requests a second-price auction. tmax below gives the bidder 2000 ms.
        StringBuilders.appendFourStringsVoid(postBody, "\"at\":2,", "\"cur\":[\"USD\"],",
                "", "\"displaymanagerver\":\"");
        postBody.append(sdkVersion).append("\",");
        postBody.append("\"tmax\":").append(2000).append(",");
        // The test mode argument is written as the "test" flag exactly as it is passed.
        postBody.append("\"test\":").append(testMode).append("}");
        // For example, a bid URL "U" and ssp id "S" give "U?ssp_id=S".
        String host = adapter.getBidUrl() + "?ssp_id=" + adapter.getSspId();
        String body = postBody.toString();
        Intrinsics.checkNotNullExpressionValue(body, "postBody.toString()");
        postBidRequest(host, body);
    }

    @Override
    public void onBidSuccess(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        parseBidResponse(response);
        // A null bid after parsing counts as a no-bid, even though the HTTP call succeeded.
        if (this.bid == null) {
            String reason;
            // optInt gives 0 for a missing nbr, which falls to "Unknown Error". Codes 1 to 10
            // follow the OpenRTB no-bid reasons; for example nbr 5 gives "Cloud, Data center, or
            // Proxy IP".
            switch (response.optInt("nbr")) {
                case 1:
                    reason = "Technical Error";
                    break;
                case 2:
                    reason = "Invalid Request";
                    break;
                case 3:
                    reason = "Known Web Spider";
                    break;
                case 4:
                    reason = "Suspected Non-Human Traffic";
                    break;
                case 5:
                    reason = "Cloud, Data center, or Proxy IP";
                    break;
                case 6:
                    reason = "Unsupported Device";
                    break;
                case 7:
                    reason = "Blocked Publisher or Site";
                    break;
                case 8:
                    reason = "Unmatched User";
                    break;
                case 9:
                    reason = "Daily Reader Cap Met";
                    break;
                case 10:
                    reason = "Daily Domain Cap Met";
                    break;
                default:
                    reason = "Unknown Error";
                    break;
            }
            // The status is always 204 whatever the nbr code, and the whole response is attached.
            onBidFailed(new BidError(204, reason, response));
        } else super.onBidSuccess(response);
    }

    @Override
    public MediationAdBase createAgent() {
        // 1 - banner, 2 - interstitial, 4 - rewarded
        switch (this.format) {
            case 1:
                return new AdColonyBannerAgent(this.zoneId, getAdm());
            case 2:
                return new AdColonyInterstitialAgent(this.zoneId, false, getAdm());
            case 4:
                // Format 4 passes true to the shared fullscreen agent; format 2 passes false.
                return new AdColonyInterstitialAgent(this.zoneId, true, getAdm());
        }
        // Any format other than the three handled throws instead of returning null.
        throw new NotImplementedError();
    }
}
