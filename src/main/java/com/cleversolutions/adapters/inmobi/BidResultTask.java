package com.cleversolutions.adapters.inmobi;

import androidx.annotation.Nullable;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;

import org.json.JSONObject;

import unnamed.iv1;

/**
 * Delivers a bid outcome. A non-null bid means success; a null bid means failure, reported with
 * the status message.
 */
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
        iv1.e(bidding, "this$0");
        iv1.e(status, "$status");
        if (bid != null) {
            JSONObject jsonBid = bid.b;
            // A bid without JSON still succeeds, and the network name falls back to "InMobi".
            if (jsonBid == null) jsonBid = new JSONObject();
            String adSourceName = jsonBid.optString("adSourceName", "InMobi");
            iv1.d(adSourceName, "jsonBid.optString(\"adSourceName\", AdNetwork.INMOBI)");
            iv1.e(adSourceName, "<set-?>");
            bidding.networkName = adSourceName;

            JSONObject jsonBid2 = bid.b;
            // Missing JSON gives a price of 0.0. JSON without buyerPrice gives NaN from optDouble.
            double optDouble = jsonBid2 == null ? 0.0 : jsonBid2.optDouble("buyerPrice");
            bidding.e = new com.cleversolutions.ads.bidding.a(optDouble);
            bidding.z();
            bidding.onRequestSuccess();
        } else {
            String message = status.b;
            iv1.d(message, "status.message");
            bidding.s(message);
        }
    }
}
