/*
 * Loads and shows a Pangle full-screen video ad as an interstitial. requestAd asks the SDK for one
 * ad tied to the current activity. onFullScreenVideoAdLoad keeps the returned ad and reports
 * loaded. showAd registers this object as the interaction listener before showing, so the shown,
 * click and close callbacks reach the base class only after showAd. disposeAd clears the stored
 * ad.
 */
package com.cleversolutions.adapters.pangle

import com.adcolony.sdk.AppHelpers
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cleversolutions.ads.mediation.MediationAdBase

class PangleInterstitialAd(
    @JvmField val unitId: String,
    extra: String?
) : MediationAdBase(), TTAdNative.FullScreenVideoAdListener,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    @JvmField
    val bid: String? = null

    @JvmField
    var fullScreenVideoAd: TTFullScreenVideoAd? = null

    override fun disposeAd() {
        super.disposeAd()
        fullScreenVideoAd = null
    }

    override fun getCreativeIdentifier(): String {
        return unitId
    }

    override fun getVersionInfo(): String {
        return TTAdSdk.getAdManager().sdkVersion
    }

    override fun isAdCached(): Boolean {
        // The base class's cache state alone is not enough, because without a stored ad showAd
        // would fail on its non-null assertion.
        return super.isAdCached() && fullScreenVideoAd != null
    }

    override fun onAdClose() {
        onAdClosed()
    }

    override fun onAdShow() {
        onAdShown()
    }

    override fun onAdVideoBarClick() {
        onAdClicked()
    }

    override fun onError(code: Int, message: String?) {
        AppHelpers.reportPangleError(this, code, message)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        fullScreenVideoAd = ad
        onAdLoaded()
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoComplete() {
    }

    override fun requestAd() {
        val activity = findActivity()
        val slotBuilder = AdSlot.Builder()
            .setCodeId(unitId)
            .setImageAcceptedSize(1080, 1920)
            .setAdCount(1)
            .withBid(bid)
        TTAdSdk.getAdManager()
            .createAdNative(activity)
            .loadFullScreenVideoAd(slotBuilder.build(), this)
    }

    override fun showAd() {
        // This throws NullPointerException if called before a load succeeded or after disposeAd,
        // and isAdCached reports false in those cases.
        val ad = fullScreenVideoAd!!
        ad.setFullScreenVideoAdInteractionListener(this)
        ad.showFullScreenVideoAd(findActivity())
    }
}
