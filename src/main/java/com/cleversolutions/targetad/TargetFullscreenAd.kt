/*
 * Loads at once whenever TargetAdManager has a promo, and shows by handing itself and the promo to
 * TargetAdManager, which starts InterstitialAdActivity.
 */
package com.cleversolutions.targetad

import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo

/**
 * A cross-promotion interstitial or rewarded ad, shown by InterstitialAdActivity.
 */
class TargetFullscreenAd(info: MediationInfo, type: AdType) : MediationAdBase() {

    override fun requestAd() {
        if (TargetAdManager.promo != null) onAdLoaded()
        else onAdFailedToLoad("No promo", 3, -1f)
    }

    override fun showAd() {
        // With no activity to start from, showing fails with ShowAdException.
        val activity = findActivity() ?: throw ShowAdException("Activity not found")
        TargetAdManager.show(this, TargetAdManager.promo!!, activity)
    }
}
