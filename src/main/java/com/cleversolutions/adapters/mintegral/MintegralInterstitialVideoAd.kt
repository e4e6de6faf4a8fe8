/*
 * Loads and shows an interstitial video won through a Mintegral bid. requestAd moves to the main
 * thread, where a handler is created from the bid's placement and unit ids, given this object as
 * listener, stored, and loaded with the bid token; showAd later calls showFromBid on that same
 * handler. Readiness needs both the base state and the handler's own isBidReady flag. Disposal
 * clears the handler's listener and then drops the handler. Only load success, load failure, show
 * failure, show, click and close reach the base class.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.mediation.MediationAdBase
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import java.util.Objects

class MintegralInterstitialVideoAd(
    val bidParams: CommonBidRequestParams,
    val bidToken: String
) : MediationAdBase(), InterstitialVideoListener {

    private var interstitialHandler: MBBidInterstitialVideoHandler? = null

    override fun getCreativeIdentifier(): String? {
        return interstitialHandler?.requestId
    }

    /**
     * Returns false once disposeAd has set the handler to null, whatever the base class reports.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialHandler != null
    }

    /**
     * Comparing with true turns a null handler into false, so a missing handler means not ready.
     */
    override fun isAdReady(): Boolean {
        return super.isAdReady() && interstitialHandler?.isBidReady == true
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialHandler?.setInterstitialVideoListener(null)
        interstitialHandler = null
    }

    override fun getVersionInfo() = "MAL_16.1.21"

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val handler = MBBidInterstitialVideoHandler(
            bidParams.getmPlacementId(),
            bidParams.getmUnitId()
        )
        handler.setInterstitialVideoListener(this)
        interstitialHandler = handler
        handler.loadFromBid(bidToken)
    }

    override fun showAd() {
        // Needs a handler from onRequestMainThread; with no handler, the !! throws
        // NullPointerException.
        val handler = interstitialHandler!!
        // Throws NullPointerException when adSettings is null, before anything is shown.
        Objects.requireNonNull(adSettings)
        handler.showFromBid()
    }

    override fun isShowWithoutNetwork() = false

    /**
     * Load event to load video success
     */
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // Only this video-load event counts as loaded; the resource event below does nothing.
        onAdLoaded()
    }

    /**
     * Resource loaded successfully
     */
    override fun onLoadSuccess(ids: MBridgeIds?) {
    }

    /**
     *  Load event to load video fail
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, errorMsg: String) {
        onAdFailedToLoad(errorMsg)
    }

    /**
     * Video ad show fail
     */
    override fun onShowFail(ids: MBridgeIds?, errorMsg: String) {
        showFailed(errorMsg)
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
        // NO OP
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
     *
     * In this ad, the rewardInfo.isCompleteView() callback is not used
     */
    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        // Closing reports only onAdClosed, and no completion is reported for this format.
        onAdClosed()
    }

    /**
     * reward video ad close
     */
    override fun onAdCloseWithIVReward(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        // NO OP
    }
}
