/*
 * Loads and shows a rewarded video won through a Mintegral bid, using an MBBidRewardVideoHandler.
 * requestAd moves to the main thread, where the handler is built from the bid's placement and unit
 * ids, wired to this listener and loaded with the bid token; showAd then shows from that same
 * handler. SDK callbacks drive the base-class lifecycle. A close after a completed view reports
 * completion before the close. Disposal clears the handler's listener and drops the handler, which
 * makes isAdCached and isAdReady return false.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAdBase
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import java.util.Objects

class MintegralRewardVideoAd(
    val bidParams: CommonBidRequestParams,
    val bidToken: String
) : MediationAdBase(), RewardVideoListener {

    private var rewardVideoHandler: MBBidRewardVideoHandler? = null

    override fun getCreativeIdentifier(): String? {
        return rewardVideoHandler?.requestId
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardVideoHandler != null
    }

    override fun isAdReady(): Boolean {
        return super.isAdReady() && rewardVideoHandler?.isBidReady == true
    }

    override fun disposeAd() {
        super.disposeAd()
        rewardVideoHandler?.setRewardVideoListener(null)
        rewardVideoHandler = null
    }

    override fun getVersionInfo() = "MAL_16.1.21"

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val bannerAd = MBBidRewardVideoHandler(
            bidParams.getmPlacementId(),
            bidParams.getmUnitId()
        )
        bannerAd.setRewardVideoListener(this)
        // Throws NullPointerException when adSettings is null; this happens after the listener is
        // set but before the handler is stored or loaded.
        Objects.requireNonNull(adSettings)
        rewardVideoHandler = bannerAd
        bannerAd.loadFromBid(bidToken)
    }

    override fun showAd() {
        // Needs a handler from onRequestMainThread; after disposal this throws
        // NullPointerException.
        rewardVideoHandler!!.showFromBid()
    }

    /**
     * Resource loaded successfully
     */
    override fun onLoadSuccess(ids: MBridgeIds?) {
    }

    /**
     *  Load event to load video success
     */
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        onAdLoaded()
    }

    /**
     *  Load event to load video fail
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        onAdFailedToLoad(errorMsg)
    }

    /**
     * Video ad show fail
     */
    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
        // A null SDK message is replaced, so onShowFail(ids, null) reports showFailed("Internal").
        showFailed(errorMsg ?: "Internal")
    }

    /**
     * Video site show success
     */
    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    /**
     * If endcard exits, show endcard
     */
    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    /**
     * Video ad click
     */
    override fun onVideoAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    /**
     * Video ad play finish
     */
    override fun onVideoComplete(ids: MBridgeIds?) {
        // NO OP
    }

    /**
     * Video ad close
     */
    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo) {
        // Completion is reported before the close, and only for a completed view; an early exit
        // gives onAdClosed alone.
        if (rewardInfo.isCompleteView)
            onAdCompleted()
        onAdClosed()
    }

    override fun isShowWithoutNetwork() = false
}
