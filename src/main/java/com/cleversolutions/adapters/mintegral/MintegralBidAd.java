/*
 * Runs a Mintegral bid for one ad format and turns the result into an ad agent. prepareBid keeps
 * the application context, marks a bid as pending, sets the floor and starts a new BidManager with
 * this object as its listener. Mintegral's onSuccessed and onFailed post a BidResponseTask to a
 * worker thread instead of handling the result inline. sendWin sends at most one win notice for
 * each prepareBid call. sendLoss acts only after the bid has expired. createAgent builds the
 * banner, interstitial or rewarded agent from the stored request parameters and the ad markup.
 */
package com.cleversolutions.adapters.mintegral;

import android.content.Context;

import com.cleversolutions.ads.AdSettings;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.bidding.BidAdUnit;
import com.cleversolutions.ads.bidding.BidError;
import com.cleversolutions.ads.bidding.BidListener;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.basement.CallScheduler;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MintegralBidAd extends BidAdUnit implements BidListennning {
    /**
     * Built once in the constructor: BannerBidRequestParams with the size for format 1, and plain
     * parameters for every other format. Only the floor changes afterwards, once on each
     * prepareBid call.
     */
    public final CommonBidRequestParams requestParams;
    /**
     * Application context saved by prepareBid and used for win and loss notices; it is null until
     * the first prepareBid call.
     */
    public Context context;
    public BidResponsed bidResponse;
    /**
     * Set by prepareBid and cleared by the first sendWin call, which limits win notices to one per
     * bid.
     */
    public boolean bidPending;

    public MintegralBidAd(int adType, MediationInfo data, String placementId, int slotId, AdSize bannerSize) {
        super(adType, data, false);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        // A banner without a size throws an Error, not an Exception, so ordinary Exception
        // handlers do not catch it.
        if (adType == 1) {
            if (bannerSize == null) throw new Error("Banner have no Ad Size");
            this.requestParams = new BannerBidRequestParams(placementId, String.valueOf(slotId), bannerSize.width, bannerSize.height);
        } else {
            this.requestParams = new CommonBidRequestParams(placementId, String.valueOf(slotId));
        }
    }

    @Override
    public MediationAdBase createAgent() {
        String adm = getAdm();
        // The ad markup must be present; a null value throws here before any agent is built.
        Intrinsics.checkNotNull(adm);
        int adFormat = this.format;

        // Format codes: 1 gives a banner, 2 an interstitial and 4 a rewarded ad; any other code
        // throws. The banner cast below is valid because the constructor built
        // BannerBidRequestParams for format 1.
        if (adFormat != 1) {
            if (adFormat != 2) {
                if (adFormat != 4) throw new Error(Intrinsics.stringPlus("Not supported type ", this.format));
                return new MintegralRewardVideoAd(this.requestParams, adm);
            }
            return new MintegralInterstitialVideoAd(this.requestParams, adm);
        }
        return new MintegralBannerAd((BannerBidRequestParams) this.requestParams, adm);
    }

    @Override
    public void onFailed(String message) {
        CallScheduler scheduler = CallScheduler.INSTANCE;
        // A failure carries a null response and Mintegral's message.
        CallScheduler.postWorker(new BidResponseTask(this, null, message));
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        CallScheduler scheduler = CallScheduler.INSTANCE;
        // The response is passed on together with a fixed message; BidResponseTask decides how to
        // use them.
        CallScheduler.postWorker(new BidResponseTask(this, bidResponsed, "Loaded empty bid"));
    }

    @Override
    public void sendWin(double price, BidListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A repeated call, or a call with no stored response, ends in BidError code 0 "Bid is
        // null". bidPending is cleared even in the case without a response.
        if (bidPending) {
            bidPending = false;
            BidResponsed bidResponsed = this.bidResponse;
            if (bidResponsed != null) {
                bidResponsed.sendWinNotice(this.context);
                // On success the listener receives an empty JSON object.
                JSONObject raw = new JSONObject();
                listener.onBidSuccess(raw);
                return;
            }
        }
        String text = "Bid is null";
        Intrinsics.checkNotNullParameter(text, "text");
        BidError bidError = new BidError(0, text, null);
        listener.onBidFailed(bidError);
    }

    @Override
    public void prepareBid(Context context, int testMode, AdSettings adSettings, String floor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adSettings, "adSettings");
        Intrinsics.checkNotNullParameter(floor, "floor");
        // Keeps the application context rather than the caller's, so the notices sent later do not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
        bidPending = true;
        // A zero floor ("0", or "0.0") sends no floor at all. Any other string, such as "0.5", is
        // passed through as it is.
        if (Intrinsics.areEqual(floor, "0") || Intrinsics.areEqual(floor, "0.0")) {
            this.requestParams.setmFloorPrice(null);
        } else {
            this.requestParams.setmFloorPrice(floor);
        }
        // A new BidManager is made for every bid, using the parameters just updated.
        BidManager bidManager = new BidManager(this.requestParams);
        bidManager.setBidListener(this);
        bidManager.bid();
    }

    @Override
    public boolean isAdCached() {
        if (!super.isAdCached()) return false;
        BidResponsed raw = this.bidResponse;
        // Being cached also requires a stored bid response.
        return raw != null;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the response makes isAdCached return false until a new response arrives.
        this.bidResponse = null;
    }

    @Override
    public void sendLoss(int reason, double price) {
        // Nothing happens unless the bid has expired. Then a loss notice is sent (reason 2 as a
        // timeout, anything else as price not highest) and the bid is reset.
        if (isExpired()) {
            BidLossCode lossCode = (reason == 2) ? BidLossCode.bidTimeOut() : BidLossCode.bidPriceNotHighest();
            if (this.bidResponse != null) {
                this.bidResponse.sendLossNotice(this.context, lossCode);
            }

            reset();
        }
    }
}
