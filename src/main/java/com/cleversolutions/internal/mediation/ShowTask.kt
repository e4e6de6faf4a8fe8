package com.cleversolutions.internal.mediation

import android.view.ViewGroup
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.content.BannerContent

/**
 * Puts the banner of content into the container on the main thread, in place of the previous one.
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
    }
}
