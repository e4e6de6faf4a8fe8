/*
 * Shared base for ad content that sends user callbacks and analytics for one ad. postCallback
 * queues a numbered action for the main thread, and dispatchCallback maps that number to
 * AdCallback methods. sendAnalytics builds revenue and ad-event bundles, each gated by Config
 * flags. Subclasses override the three lifecycle hooks, which do nothing here.
 */
package com.cleversolutions.internal.content

import android.os.Bundle
import android.util.Log
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.Config
import com.cleversolutions.internal.mediation.AdManager
import com.cleversolutions.internal.mediation.MediationAdapters
import kotlin.math.roundToLong

abstract class ContentBase(val controller: AdManager, var callback: AdCallback?) {

    /**
     * Marks the content as finished, and FullScreenContent's hooks ignore events once it is set.
     */
    var closed = false

    /**
     * Takes the callback present at post time and queues nothing when it is null.
     */
    fun postCallback(what: Int, anyData: Any) {
        callback?.let {
            CallScheduler.postMain(CallbackTask(this, it, what, anyData))
        }
    }

    /**
     * Codes: 0 clicked, 1 complete, 2 closed, 3 show failed with a String, 5 shown with an
     * AdAgent. Code 4 runs 3 then 2, and code 6 runs 1 then 2. Each recursive call has its own
     * try, so a throwing onShowFailed still lets onClosed run. Unknown codes do nothing, and
     * throws, including a wrong anyData type, are only logged.
     */
    fun dispatchCallback(callback: AdCallback, what: Int, anyData: Any?) {
        try {
            when (what) {
                0 -> callback.onClicked()
                1 -> callback.onComplete()
                2 -> callback.onClosed()
                3 -> callback.onShowFailed(anyData as String)
                4 -> {
                    dispatchCallback(callback, 3, anyData)
                    dispatchCallback(callback, 2, anyData)
                }
                5 -> callback.onShown(anyData as AdAgent)
                6 -> {
                    dispatchCallback(callback, 1, anyData)
                    dispatchCallback(callback, 2, anyData)
                }
            }
        } catch (th: Throwable) {
            Log.e("CAS", "Catch Callback: $what:" + th.javaClass.name, th)
        }
    }

    fun sendAnalytics(action: String, agent: MediationAdBase, sentPrice: Boolean) {
        if (MediationAdapters.demoAdMode == true) return
        // Agents with an empty network name report nothing at all.
        if (agent.network.isEmpty()) return
        // The revenue event needs a price request, priceAccuracy other than 2, and flag 64 for
        // AdMob or 128 for every other network.
        if (sentPrice && agent.priceAccuracy != 2 &&
                (if (agent.network == "AdMob") Config.isEnabled(64)
                else Config.isEnabled(128))
        ) {
            val adRevenueEvent = Bundle()
            adRevenueEvent.putString("ad_platform", "CAS")
            adRevenueEvent.putString("ad_source", agent.network)
            adRevenueEvent.putString("ad_format", agent.adType.name)
            adRevenueEvent.putString("ad_unit_name", agent.identifier)
            adRevenueEvent.putString("currency", "USD")
            // Value is cpm divided by 1000, so a cpm of 2.5 logs 0.0025 USD.
            adRevenueEvent.putDouble("value", agent.cpm / 1000.0)
            if (Config.isEnabled(256)) Config.logEvent("ad_impression", adRevenueEvent)
            else Config.logEvent("CAS_Impression", adRevenueEvent)
        }
        // Without an owner or settings the ad event is skipped, although the revenue event above
        // may already have been logged.
        val settings = controller.getOwner()?.settingsData ?: return
        val waterfallName = settings.waterfallName
        // Separate analytics flags for LastPage, banner and other ad events
        val analyticsFlag: Int = if (agent.network == "LastPage") 4
        else if (agent.adType === AdType.Banner) 2
        else 1
        if (Config.isEnabled(analyticsFlag)) {
            val data = Bundle()
            data.putString("ad", agent.adType.name)
            data.putString("action", action)
            data.putString("adapter", agent.identifier)
            // Price is sent in thousandths, so a cpm of 2.5 becomes 2500, and accuracy 2 sends 0.
            // A failure here only drops the price, not the event.
            if (sentPrice) try {
                if (agent.priceAccuracy == 2)
                    data.putLong("price", 0L)
                else
                    data.putLong("price", (agent.cpm * 1000.0).roundToLong())
            } catch (th: Throwable) {
                Log.e("CAS", "Catch Analytics cpm failed:" + th.javaClass.name, th)
            }
            if (!waterfallName.isNullOrEmpty())
                data.putString("waterfall", waterfallName)
            Config.logEvent("PSV_AdEvent", data)
        }
    }

    /**
     * No-op defaults: FullScreenContent overrides all three, and BannerContent keeps them.
     */
    open fun onShowFailed(agent: MediationAdBase, error: String, nextTryDelayMillis: Long) {}
    open fun onClosed(agent: MediationAdBase) {}
    open fun onCompleted(agent: MediationAdBase) {}
}
