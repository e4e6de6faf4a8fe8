/*
 * Bid unit for one placement that creates a banner or interstitial agent and then collects that
 * agent's fetch result. prepareBid attaches the agent and posts a BiddingStartTask on the main
 * thread. The agent's listener later calls onBidSuccess or onBidFailed, which post a BidResultTask
 * to a worker thread only while that agent is still current. The task sets networkName and the bid
 * price before success is reported.
 */
package com.cleversolutions.adapters.inmobi;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.basement.CallScheduler;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class InMobiBidding extends BidAdUnit {

    public final long placementId;

    /**
     * Both ad agents implement this. The annotation marks that preload must run on the main
     * thread.
     */
    public interface PreloadListener {
        @MainThread
        void preload(Context context, InMobiBidding bidding);
    }

    @NonNull
    public String networkName = "InMobi";

    public InMobiBidding(int format, MediationInfo data, long placementId) {
        super(format, data, false);
        Intrinsics.checkNotNullParameter(data, "data");
        this.placementId = placementId;
    }

    @NonNull
    @Override
    public MediationAdBase createAgent() {
        // Returns the agent attached in prepareBid. If none is attached, checkNotNull throws
        // NullPointerException.
        MediationAdBase agent = this.agent;
        Intrinsics.checkNotNull(agent);
        return agent;
    }

    @Override
    public void prepareBid(Context context, int testMode, @NonNull AdSettings adSettings, String floor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adSettings, "adSettings");
        Intrinsics.checkNotNullParameter(floor, "floor");
        // Format 1 selects a banner agent; every other value gets an interstitial.
        attachToManager(format == 1
                ? new InMobiBannerAd(placementId, this)
                : new InMobiInterstitialAd(placementId, this));
        CallScheduler.postMain(new BiddingStartTask(this, context));
    }

    public final void onBidSuccess(@NonNull MediationAdBase agent, @NonNull a info) {
        Intrinsics.checkNotNullParameter(agent, "agent");
        Intrinsics.checkNotNullParameter(info, "info");
        // Results from any agent other than the current one, including an agent cleared in
        // sendLoss, are dropped.
        if (!Intrinsics.areEqual(this.agent, agent)) return;
        // The status is AD_ACTIVE only because BidResultTask needs a non-null status; its message
        // is not read on the success path.
        InMobiAdRequestStatus status = new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_ACTIVE);
        CallScheduler.postWorker(new BidResultTask(info, this, status));
    }

    public final void onBidFailed(@NonNull MediationAdBase agent, @NonNull InMobiAdRequestStatus status) {
        Intrinsics.checkNotNullParameter(agent, "agent");
        Intrinsics.checkNotNullParameter(status, "status");
        if (!Intrinsics.areEqual(this.agent, agent)) return;
        CallScheduler.postWorker(new BidResultTask(null, this, status));
    }

    @Override
    public void sendLoss(int reason, double price) {
        // Clearing the agent means a later result from the dropped agent no longer matches the current
        // one.
        if (isExpired()) {
            MediationAdBase agent = this.agent;
            if (agent != null) {
                agent.log("Ad has Expired");
            }
            this.agent = null;
            reset();
        }
    }

    @Override
    public void sendWin(double winPrice, @NonNull BidListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The win is acknowledged with an empty JSON object, and winPrice is not used.
        JSONObject json = new JSONObject();
        listener.onBidSuccess(json);
    }
}
