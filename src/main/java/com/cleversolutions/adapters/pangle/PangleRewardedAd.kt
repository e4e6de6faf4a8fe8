/*
 * Loads and shows a Pangle rewarded video through the mediation base class. requestAd asks for one
 * ad with the current activity, and onRewardVideoAdLoad stores that ad and reports loaded. showAd
 * registers this object as the listener before showing, so the shown, click, close and reward
 * callbacks arrive only for an ad that was shown. Completion is reported only when the SDK
 * verifies the reward.
 */
package com.cleversolutions.adapters.pangle

import com.adcolony.sdk.AppHelpers
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cleversolutions.ads.mediation.MediationAdBase

class PangleRewardedAd(
    @JvmField val unitId: String,
    extra: String?
) : MediationAdBase(), TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener {

    @JvmField
    val bid: String? = null

    @JvmField
    var rewardVideoAd: TTRewardVideoAd? = null

    override fun getCreativeIdentifier(): String {
        return unitId
    }

    override fun getVersionInfo(): String {
        return TTAdSdk.getAdManager().sdkVersion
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

    override fun onRewardVerify(
        rewardVerified: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMessage: String?
    ) {
        // The reward amount, name and error details are ignored, and an unverified reward produces
        // no callback.
        if (rewardVerified) {
            onAdCompleted()
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        rewardVideoAd = ad
        onAdLoaded()
    }

    override fun onRewardVideoCached() {

    }

    override fun onSkippedVideo() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
        // A playback error is reported as a show failure, not a load failure.
        showFailed("Video error")
    }

    override fun requestAd() {
        val activity = findActivity()
        val slotBuilder = AdSlot.Builder()
            .setCodeId(unitId)
            .setAdCount(1)
            .setImageAcceptedSize(1080, 1920)
            .withBid(bid)
        // RewardVideo
        TTAdSdk.getAdManager()
            .createAdNative(activity).loadRewardVideoAd(slotBuilder.build(), this)
    }

    override fun showAd() {
        // This throws NullPointerException if no ad has been loaded.
        val ad = rewardVideoAd!!
        ad.setRewardAdInteractionListener(this)
        ad.showRewardVideoAd(findActivity())
    }
}
