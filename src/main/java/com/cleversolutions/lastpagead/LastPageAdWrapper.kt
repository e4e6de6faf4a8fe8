package com.cleversolutions.lastpagead

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.internal.mediation.Waterfall

/**
 * Shows the app's own last page ad full screen, in a dialog over the activity.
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
        val activity = findActivity() ?: throw IllegalStateException("Activity not found")
        AlertDialog.Builder(activity)
            .setTitle(content.headline)
            .setMessage(content.adText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onAdClicked()
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationURL)))
            }
            .setOnDismissListener {
                if (adType == AdType.Rewarded) onAdCompleted()
                onAdClosed()
            }
            .show()
        onAdShown()
    }
}
