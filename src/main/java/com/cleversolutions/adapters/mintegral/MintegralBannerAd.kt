/*
 * Shows a banner won through a Mintegral bid. requestAd moves to the main thread, where
 * onRequestMainThread builds a hidden MBBannerView sized from the bid parameters, registers this
 * object as its listener and loads it from the bid token. The SDK then calls the listener methods,
 * which pass load, failure and click to the base class and pause the refresh timer while the
 * banner is full-screen. The view stays in bannerView until disposal or a failed load, and both of
 * those release it through destroyMainThread.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MintegralBannerAd(
    val bidParams: BannerBidRequestParams,
    val bidToken: String
) : BannerMediationAd(), BannerAdListener {

    private var bannerView: MBBannerView? = null

    override fun getCreativeIdentifier(): String? {
        return bannerView?.requestId
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getVersionInfo() = "MAL_16.1.21"

    /**
     * Runs for the target given to destroyMainThread; the safe cast means any other target type
     * gets only the base behaviour.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? MBBannerView)?.release()
    }

    override fun getView(): View? = bannerView

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val banner = MBBannerView(context)
        banner.visibility = View.GONE
        banner.init(
            BannerSize(5, bidParams.width, bidParams.height),
            bidParams.getmPlacementId(),
            bidParams.getmUnitId()
        )
        banner.setBannerAdListener(this)
        banner.layoutParams = createLayoutParams()
        // Stored before loadFromBid, so onLoadFailed can destroy this same view if the load fails.
        bannerView = banner
        banner.loadFromBid(bidToken)
    }

    override fun onLoadFailed(ids: MBridgeIds?, errorMsg: String?) {
        destroyMainThread(bannerView)
        bannerView = null
        onAdFailedToLoad(errorMsg)
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        onAdLoaded()
    }

    override fun onLogImpression(ids: MBridgeIds?) {
    }

    override fun onClick(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onLeaveApp(ids: MBridgeIds?) {
    }

    /**
     * The full-screen open and close callbacks pair up to pause and then resume the refresh timer.
     */
    override fun showFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(true)
    }

    override fun closeFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(false)
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
    }
}
