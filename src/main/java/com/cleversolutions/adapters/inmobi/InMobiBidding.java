package com.cleversolutions.adapters.inmobi;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.cleversolutions.ads.mediation.i;
import com.cleversolutions.ads.mediation.l;
import com.cleversolutions.internal.bidding.zc$a;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;

import org.json.JSONObject;

import unnamed.iv1;

/**
 * Bid adapter. It creates the agent for the ad format and turns that agent's fetch results into
 * bid outcomes.
 */
public final class InMobiBidding extends com.cleversolutions.ads.bidding.d {

    public final long placementId;

    public interface PreloadListener {
        @MainThread
        void preload(Context context, InMobiBidding bidding);
    }

    @NonNull
    public String networkName = "InMobi";

    public InMobiBidding(int format, l data, long placementId) {
        super(format, data, false);
        iv1.e(data, "data");
        this.placementId = placementId;
    }

    @NonNull
    @Override
    public i n() {
        i agent = this.f_3;
        iv1.c(agent);
        return agent;
    }

    @Override
    public void h(Context context, int adType, @NonNull com.cleversolutions.ads.g targets, String floor) {
        iv1.e(context, "context");
        iv1.e(targets, "adSettings");
        iv1.e(floor, "floor");
        // b_3 equal to 1 selects a banner agent; every other value gets an interstitial.
        p(b_3 == 1
                ? new InMobiBannerAd(placementId, this)
                : new InMobiInterstitialAd(placementId, this));
        com.cleversolutions.basement.c scheduler = com.cleversolutions.basement.c.a;
        // Bidding starts in a scheduled task, not inline in this call.
        com.cleversolutions.basement.c.c(new BiddingStartTask(this, context));
    }

    public final void onBidSuccess(@NonNull i agent, @NonNull a info) {
        iv1.e(agent, "agent");
        iv1.e(info, "info");
        // Results from an agent that is no longer current are ignored, so a replaced agent cannot
        // complete this bid.
        if (!iv1.b(this.f_3, agent)) return;
        // Success still carries a status because BidResultTask requires one. It is read only on
        // the failure path.
        InMobiAdRequestStatus status = new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_ACTIVE);
        com.cleversolutions.basement.c scheduler = com.cleversolutions.basement.c.a;
        com.cleversolutions.basement.c.e(new BidResultTask(info, this, status));
    }

    public final void onBidFailed(@NonNull i agent, @NonNull InMobiAdRequestStatus status) {
        iv1.e(agent, "agent");
        iv1.e(status, "status");
        if (!iv1.b(this.f_3, agent)) return;
        com.cleversolutions.basement.c scheduler = com.cleversolutions.basement.c.a;
        com.cleversolutions.basement.c.e(new BidResultTask(null, this, status));
    }

    @Override
    public void x(int secondPrice, double commission) {
        // Clearing f_3 means a later result from the dropped agent no longer matches the current
        // one.
        if (q()) {
            i agent = this.f_3;
            if (agent != null) {
                agent.log("Ad has Expired");
            }
            this.f_3 = null;
            w();
        }
    }

    @Override
    public void y(double winPrice, @NonNull com.cleversolutions.ads.bidding.c listener) {
        iv1.e(listener, "listener");
        // The listener always receives an empty JSON object; winPrice is not used.
        JSONObject json = new JSONObject();
        ((zc$a) listener).e(json);
    }
}
