/*
 * Adapts the app's own content to a full-screen agent. A request reports loaded at once, and
 * isAdReady always returns true, so the agent never waits on a network.
 */
package com.cleversolutions.lastpagead

import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.internal.mediation.Waterfall
import com.cleversolutions.targetad.ShowAdException
import com.cleversolutions.targetad.TargetAdManager

/**
 * Shows the app's own last page ad full screen.
 */
class LastPageAdWrapper(private val content: LastPageAdContent, waterfall: Waterfall) : MediationAdBase() {

    init {
        initManager(waterfall.type, waterfall, -1.0, null)
    }

    override val network: String
        get() = "LastPage"

    override fun requestAd() {
        onAdLoaded()
    }

    override fun isAdReady(): Boolean = true

    override fun showAd() {
        // Shows only in a found activity. Without one, ShowAdException is thrown to the caller
        // instead of the ad being shown.
        TargetAdManager.show(this, content, findActivity() ?: throw ShowAdException("Activity not found"))
    }
}
