/*
 * Loads a banner only when TargetAdManager has a promo, building its clickable headline view on
 * the main thread before reporting the load.
 */
package com.cleversolutions.targetad

import android.view.View
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.ads.mediation.MediationInfo

/**
 * A cross-promotion banner; its view is made on the main thread.
 */
class TargetBannerAd(info: MediationInfo, refreshable: Boolean) : BannerMediationAd(refreshable) {

    private var view: View? = null

    override fun requestAd() {
        if (TargetAdManager.promo != null) requestMainThread()
        else onAdFailedToLoad("No promo", 3, -1f)
    }

    override fun onRequestMainThread() {
        // The promo was checked in requestAd, and getView returns null until this runs.
        view = TargetAdManager.createView(context, TargetAdManager.promo!!, this)
        onAdLoaded()
    }

    override fun getView(): View? = view
}
