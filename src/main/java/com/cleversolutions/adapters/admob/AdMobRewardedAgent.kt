/*
 * Loads an AdMob rewarded ad on the main thread and keeps it with an AdMobContentCallback for
 * show, click and dismissal events. The ad is shown in the activity that findActivity returns, and
 * the reward callback of show calls onAdCompleted.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAdBase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * An AdMob rewarded ad of one ad unit; the user's reward completes it.
 */
internal class AdMobRewardedAgent(
    private val adUnitId: String,
    private val requestBuilder: AdRequest.Builder
) : MediationAdBase() {

    private var ad: RewardedAd? = null
    private val contentCallback = AdMobContentCallback(this)

    override fun requestAd() = requestMainThread()

    override fun onRequestMainThread() {
        RewardedAd.load(context, adUnitId, requestBuilder.build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                ad.setFullScreenContentCallback(contentCallback)
                // The content callback is attached before the ad is stored and reported as loaded.
                this@AdMobRewardedAgent.ad = ad
                onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad(error.message, error.code)
        })
    }

    /**
     * Requires a kept ad as well as the base's cached state. disposeAd clears the ad, so the agent
     * then reports false.
     */
    override fun isAdCached() = super.isAdCached() && ad != null

    override fun showAd() {
        val activity = findActivity() ?: throw Exception("Activity not found")
        // ad!! throws when no ad is loaded. The lambda runs when AdMob grants the reward and turns
        // it into onAdCompleted.
        ad!!.show(activity) { onAdCompleted() }
    }

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}
