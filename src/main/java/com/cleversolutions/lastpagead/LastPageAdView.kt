/*
 * Wraps the view that TargetAdManager builds from the app's own content as a banner agent of the
 * given size. The agent joins the waterfall's ad type when it is constructed.
 */
package com.cleversolutions.lastpagead

import android.content.Context
import android.view.View
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.internal.mediation.Waterfall
import com.cleversolutions.targetad.TargetAdManager

/**
 * The app's own last page ad as a banner.
 */
class LastPageAdView(
    context: Context,
    content: LastPageAdContent,
    waterfall: Waterfall,
    size: AdSize
) : BannerMediationAd(false) {

    /**
     * Property initializers run before the init block, so this view is built before size is
     * assigned.
     */
    private val view = TargetAdManager.createView(context, content, this)

    init {
        this.size = size
        initManager(waterfall.type, waterfall, -1.0, null)
    }

    override val network: String
        get() = "LastPage"

    override fun getView(): View = view
}
