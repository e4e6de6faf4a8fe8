/*
 * Runnable that delivers one bid outcome to an InMobiBidding. InMobiBidding.onBidSuccess posts it
 * with bid info, and onBidFailed posts it with null info; both post to a worker thread. With info
 * present, it reads the network name and price from the bid's JSON and reports success. Otherwise
 * it fails the request with the status message.
 */
package com.cleversolutions.adapters.inmobi;

import androidx.annotation.Nullable;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BidResultTask implements Runnable {

    public final a bid;
    public final InMobiBidding bidding;
    public final InMobiAdRequestStatus status;

    public BidResultTask(@Nullable a bid, InMobiBidding bidding, InMobiAdRequestStatus status) {
        this.bid = bid;
        this.bidding = bidding;
        this.status = status;
    }

    @Override
    public final void run() {
        a bid = this.bid;
        InMobiBidding bidding = this.bidding;
        InMobiAdRequestStatus status = this.status;
        Intrinsics.checkNotNullParameter(bidding, "this$0");
        Intrinsics.checkNotNullParameter(status, "$status");
        // A null bid selects the failure path. The status is still checked for null, but only its
        // message is used, and only there.
        if (bid != null) {
            JSONObject jsonBid = bid.b;
            // A missing JSON becomes an empty object, so optString falls back to "InMobi".
            if (jsonBid == null) jsonBid = new JSONObject();
            String adSourceName = jsonBid.optString("adSourceName", "InMobi");
            Intrinsics.checkNotNullExpressionValue(adSourceName, "jsonBid.optString(\"adSourceName\", AdNetwork.INMOBI)");
            Intrinsics.checkNotNullParameter(adSourceName, "<set-?>");
            bidding.networkName = adSourceName;

            JSONObject jsonBid2 = bid.b;
            // A missing JSON gives a price of 0.0. A JSON without buyerPrice gives NaN, because
            // optDouble returns NaN for an absent key.
            double price = jsonBid2 == null ? 0.0 : jsonBid2.optDouble("buyerPrice");
            bidding.bid = new com.cleversolutions.ads.bidding.BidResponse(price);
            // Expiry is started before success is reported, so the expiry window is already
            // running when the success reaches the bidding unit.
            bidding.startExpiry();
            bidding.onRequestSuccess();
        } else {
            String message = status.b;
            Intrinsics.checkNotNullExpressionValue(message, "status.message");
            bidding.onBidRequestFailed(message);
        }
    }
}
