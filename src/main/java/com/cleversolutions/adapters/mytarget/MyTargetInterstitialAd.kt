/*
 * Drives an e70 instance for the mediation base, using a bid's ad markup when one exists. On the
 * main thread, onRequestMainThread destroys any previous instance and creates a new one for the
 * slot with this object as listener. It then turns off mediation, sets user id and gender
 * targeting, stores the instance and loads it. Callbacks map to loaded, failed, clicked, shown and
 * closed. showAd sends the bid's win notice, then shows on the found activity, and disposal
 * destroys the instance through destroyMainThread.
 */
package com.cleversolutions.adapters.mytarget

import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.mediation.MediationAdBase
import unnamed.e70

/**
 * Interstitial ad wrapper for MyTarget Mediation
 */
class MyTargetInterstitialAd(
    private val slotId: Int,
    private val bid: MyTargetBidAd?
) : MediationAdBase(), e70.c {
    private var interstitialAd: e70? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(interstitialAd)
        interstitialAd = null
    }

    override fun isAdCached() = super.isAdCached() && interstitialAd != null

    override fun isAdReady(): Boolean {
        // Ready only when the base agrees and the stored instance's c.c() is non-null; a missing
        // instance counts as not ready.
        return super.isAdReady() && interstitialAd?.c?.c() != null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? e70)?.e()
    }

    override fun getVersionInfo() = "5.15.0"

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // A failure to destroy the old instance is logged and does not stop the new request.
        try {
            interstitialAd?.e()
        } catch (e: Throwable) {
            warning("On destroy error: $e")
        }
        val ad = e70(slotId, contextService.getContext())
        ad.e = this
        ad.adConfig.setMediationEnabled(false)

        val targeting = ad.customParams
        targeting.f(AndroidAdsHolder.userTargeting.userId)
        targeting.h(
            when (AndroidAdsHolder.userTargeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )

        interstitialAd = ad

        val adm = bid?.getAdm()
        if (adm != null) {
            log("Load with bid: $adm")

            ad.adConfig.setBidId(adm)
            ad.load()
        } else {
            ad.load()
        }
    }

    override fun showAd() {
        bid?.sendWinNotice()
        // Needs a stored instance; the win notice is sent before showing, so it goes out even if
        // showing then throws.
        interstitialAd!!.d(findActivity())
    }

    override fun onLoad(interstitialAd: e70) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String, interstitialAd: e70) {
        onAdFailedToLoad(reason)
    }

    override fun onClick(interstitialAd: e70) {
        onAdClicked()
    }

    override fun onVideoCompleted(interstitialAd: e70) {
    }

    override fun onDismiss(interstitialAd: e70) {
        onAdClosed()
    }

    override fun onDisplay(interstitialAd: e70) {
        onAdShown()
    }

}
