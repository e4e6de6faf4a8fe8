package com.cleversolutions.targetad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.AppContextProvider
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.targetad.views.InterstitialAdActivity

/**
 * Cross-promotion ads. Their promo would come from the maker's server; here it is a plain
 * placeholder promoting the app itself.
 */
object TargetAdManager {
    var demoAdMode = false
    var debugMode = false
    var tablet = false
    var contextService: AppContextProvider? = null

    var promo: LastPageAdContent? = null
        private set

    /** The full-screen ad InterstitialAdActivity shows, and its content. */
    var showing: MediationAdBase? = null
        private set
    var showingContent: LastPageAdContent? = null
        private set

    fun start() {
        val context = contextService!!.getContext()
        promo = LastPageAdContent(
            context.applicationInfo.loadLabel(context.packageManager).toString(),
            "Play now",
            "market://details?id=" + context.packageName
        )
    }

    fun show(ad: MediationAdBase, content: LastPageAdContent, activity: Activity) {
        showing = ad
        showingContent = content
        activity.startActivity(Intent(activity, InterstitialAdActivity::class.java))
    }

    /** A banner of the content: its headline, opening its link on a click. */
    fun createView(context: Context, content: LastPageAdContent, ad: MediationAdBase): View =
        TextView(context).apply {
            text = content.headline
            setOnClickListener { open(context, content, ad) }
        }

    fun open(context: Context, content: LastPageAdContent, ad: MediationAdBase) {
        ad.onAdClicked()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationURL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
