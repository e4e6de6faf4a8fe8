/*
 * Loads an AdMob interstitial on the main thread and keeps the loaded ad. The ad is configured
 * with the immersive flag and a shared AdMobContentCallback that relays show, show failure, click
 * and dismissal to this agent. isAdCached needs both the base's cached state and a kept ad. showAd
 * shows the ad in the activity that findActivity returns, and disposeAd drops the reference.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAdBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * An AdMob interstitial of one ad unit, shown in immersive mode when asked.
 */
internal class AdMobInterstitialAgent(
    private val adUnitId: String,
    private val requestBuilder: AdRequest.Builder,
    private val immersiveMode: Boolean
) : MediationAdBase() {

    private var ad: InterstitialAd? = null
    private val contentCallback = AdMobContentCallback(this)

    override fun requestAd() = requestMainThread()

    override fun onRequestMainThread() {
        InterstitialAd.load(context, adUnitId, requestBuilder.build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The immersive flag and content callback are set before the ad is stored and
                // reported as loaded, so a show that follows onAdLoaded has both.
                ad.setImmersiveMode(immersiveMode)
                ad.setFullScreenContentCallback(contentCallback)
                this@AdMobInterstitialAgent.ad = ad
                onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad(error.message, error.code)
        })
    }

    /**
     * Both conditions must hold, so a disposed agent reports not cached even if the base still
     * does.
     */
    override fun isAdCached() = super.isAdCached() && ad != null

    override fun showAd() {
        // With no activity, the exception is thrown before the ad is touched.
        val activity = findActivity() ?: throw Exception("Activity not found")
        // The non-null assertion throws NullPointerException when showAd is called with no loaded
        // ad.
        ad!!.show(activity)
    }

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}

/** An AdMob full-screen ad's events, told to its agent. */
internal class AdMobContentCallback(private val agent: MediationAdBase) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() = agent.onAdShown()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = agent.showFailed(error.message)

    override fun onAdClicked() = agent.onAdClicked()

    override fun onAdDismissedFullScreenContent() = agent.onAdClosed()
}
