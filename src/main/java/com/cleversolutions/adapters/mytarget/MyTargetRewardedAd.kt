/*
 * Drives a g70 instance for the mediation base, adding a reward callback to the usual ad
 * lifecycle. On the main thread, onRequestMainThread destroys any previous instance and builds a
 * new one for the slot with this object as listener. It turns off mediation, sets user id and
 * gender targeting, stores the instance and loads it, using the bid's ad markup as bid id when
 * present. Callbacks map to loaded, failed, clicked, shown and closed, and onReward reports
 * completion. showAd sends the bid's win notice before showing on the found activity.
 */
package com.cleversolutions.adapters.mytarget

import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.mediation.MediationAdBase
import unnamed.f70
import unnamed.g70

/**
 * Rewarded ad wrapper for MyTarget Mediation
 */
class MyTargetRewardedAd(
    private val slotId: Int,
    private val bid: MyTargetBidAd?
) : MediationAdBase(), g70.c {
    private var rewardedAd: g70? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(rewardedAd)
        rewardedAd = null
    }

    override fun isAdCached() = super.isAdCached() && rewardedAd != null

    override fun isAdReady(): Boolean {
        // A null g70 and a null c.c() result both mean not ready.
        return super.isAdReady() && rewardedAd?.c?.c() != null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? g70)?.e()
    }

    override fun getVersionInfo() = "5.15.0"

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        try {
            // A Throwable while destroying the previous instance is only logged, so the new
            // instance is still built.
            rewardedAd?.e()
        } catch (e: Throwable) {
            warning("On destroy error: $e")
        }
        val ad = g70(slotId, contextService.getContext())
        ad.e = this
        ad.adConfig.setMediationEnabled(false)

        val targeting = ad.customParams
        targeting.f(AndroidAdsHolder.userTargeting.userId)
        // Gender values 1 and 2 are passed on; any other value, such as 0, is sent as -1.
        targeting.h(
            when (AndroidAdsHolder.userTargeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )

        rewardedAd = ad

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
        // Throws NullPointerException if no instance is stored, but only after the win notice has
        // gone out.
        rewardedAd!!.d(findActivity())
    }

    override fun onLoad(rewardedAd: g70) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String, rewardedAd: g70) {
        onAdFailedToLoad(reason)
    }

    override fun onClick(rewardedAd: g70) {
        onAdClicked()
    }

    override fun onDismiss(rewardedAd: g70) {
        onAdClosed()
    }

    override fun onDisplay(rewardedAd: g70) {
        onAdShown()
    }

    override fun onReward(reward: f70, rewardedAd: g70) {
        // The reward event is the only source of completion; a dismissal alone reports just
        // onAdClosed.
        onAdCompleted()
    }
}
