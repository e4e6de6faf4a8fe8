package com.cleversolutions.lastpagead

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.internal.mediation.Waterfall

/**
 * The app's own last page ad as a banner: its headline, opening its link on a click.
 */
class LastPageAdView(
    context: Context,
    private val content: LastPageAdContent,
    waterfall: Waterfall,
    size: AdSize
) : BannerMediationAd(false) {

    private val textView = TextView(context).apply {
        text = content.headline
        setOnClickListener {
            onAdClicked()
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationURL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    init {
        this.size = size
        initManager(waterfall.type, waterfall, -1.0, null)
    }

    override val network: String
        get() = "LastPage"

    override fun getView(): View = textView
}
