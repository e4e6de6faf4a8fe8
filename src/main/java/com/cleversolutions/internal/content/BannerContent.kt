/*
 * Banner content logs a TryShow analytics event with price as soon as it is created, then manages
 * the banner's view on the main thread. hideAd pauses the agent, removes its view from the
 * container and can report closing to the callback. destroy clears the callback and listeners
 * before handing disposal to a worker task.
 */
package com.cleversolutions.internal.content

import android.view.View
import androidx.annotation.MainThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.AdManager

/**
 * Banner content hands closing and other posted callbacks to the callback it is given.
 */
class BannerContent(
    val agent: BannerMediationAd, controller: AdManager, callback: AdCallback?
) : ContentBase(controller, callback) {

    init {
        sendAnalytics("TryShow", agent, true)
    }

    @MainThread
    fun hideAd(container: AdContainer, notifyClosed: Boolean) {
        // A missing view, or one already GONE, counts as already hidden, so a repeated call
        // neither pauses nor notifies again.
        val view = agent.getView() ?: return
        if (view.visibility == View.GONE) return
        try {
            agent.log("Hidden agent", true)
            agent.pause()
        } catch (th: Throwable) {
            agent.warning("Exception on pause: $th")
        }
        // Each step has its own try, so a failed pause still detaches the view and a failed
        // removal still lets onClosed run.
        try {
            view.visibility = View.GONE
            container.removeView(view)
        } catch (th: Throwable) {
            agent.warning("Remove ad from container: $th")
        }
        if (notifyClosed) try {
            callback?.onClosed()
        } catch (th: Throwable) {
            agent.warning("On banner closed: $th")
        }
    }

    @MainThread
    fun destroy() {
        // Clearing the callback first makes any later postCallback call a no-op.
        callback = null
        closed = true
        agent.loadListener = null
        agent.contentListener = null
        CallScheduler.postWorker(DisposeAdTask(this))
    }
}
