package com.cleversolutions.internal.mediation

import android.view.ViewGroup
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.InternalSettings
import com.cleversolutions.internal.content.BannerContent

/**
 * Puts the banner of content into the container on the main thread, in place of the previous one.
 * A refreshable banner is loaded again after the settings' bannerRefresh seconds (0: never), once
 * its container is on screen and its network has not paused the refresh.
 */
internal class ShowTask(
    private val container: AdContainer,
    private val content: BannerContent,
    private val manager: BannerManager
) : Runnable {
    override fun run() {
        val view = content.agent.getView() ?: return
        container.content?.let {
            it.hideAd(container, false)
            if (it !== content) it.destroy()
        }
        (view.parent as? ViewGroup)?.removeView(view)
        view.visibility = android.view.View.VISIBLE
        container.addView(view, content.agent.createLayoutParams())
        container.content = content
        container.error = null
        content.agent.resume()
        content.agent.log("Shown in ${manager.getAdTypeName()}")
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        val seconds = (AndroidAdsHolder.settings as InternalSettings).bannerRefresh
        if (!content.agent.refreshable || seconds <= 0) return
        CallScheduler.postMainDelayed(seconds * 1000L) {
            if (container.content !== content) return@postMainDelayed
            if (container.isShown && !content.agent.refreshPaused.get()) manager.getOwner()?.loadBanner(container)
            else scheduleRefresh()
        }
    }
}
