/*
 * Loads an AdMob banner on the main thread. The AdView is built once with the ad unit, a size
 * chosen from loadedSizeIndex and a listener that relays load, failure and click to this agent,
 * and later requests reuse it. disposeAd hands the view to destroyMainThread and clears the field,
 * so the next request builds a new view.
 */
package com.cleversolutions.adapters.admob

import android.view.View
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * An AdMob banner of one ad unit, in the size the manager validated.
 */
internal class AdMobBannerAgent(
    private val adUnitId: String,
    private val requestBuilder: AdRequest.Builder
) : BannerMediationAd() {

    private var adView: AdView? = null

    override fun requestAd() = requestMainThread()

    override fun onRequestMainThread() {
        val view = adView ?: AdView(context).also {
            it.setAdUnitId(adUnitId)
            it.setAdSize(
                when (loadedSizeIndex) {
                    1 -> AdSize.LEADERBOARD
                    2 -> AdSize.MEDIUM_RECTANGLE
                    else -> AdSize.BANNER
                }
            )
            it.layoutParams = createLayoutParams()
            it.setAdListener(object : AdListener() {
                override fun onAdLoaded() = this@AdMobBannerAgent.onAdLoaded()

                override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad(error.message, error.code)

                override fun onAdClicked() = this@AdMobBannerAgent.onAdClicked()
            })
            adView = it
        }
        // Each load builds a fresh request from the shared builder.
        view.loadAd(requestBuilder.build())
    }

    override fun getView(): View? = adView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    override fun onDestroyMainThread(target: Any) {
        // Only an AdView target gets destroy; any other target goes only to the base.
        super.onDestroyMainThread(target)
        (target as? AdView)?.destroy()
    }
}
