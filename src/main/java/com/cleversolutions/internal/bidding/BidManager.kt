/*
 * Runs the bid auction for one ad type over a list of bid units, kept sorted so that cached units
 * with status 0 come first and the rest follow by resultCpm from high to low. sendWinNotice sends
 * the winner its clearing price, and both of its callbacks lead to loadContent. loadContent makes
 * this object the agent's host and load listener, so the result comes back through onAdLoaded or
 * onAdFailed. A load sends loss notices and reports success to the controller, while a failure
 * marks the unit, sorts the list again and asks the controller to restart. The controller is held
 * weakly, and contentTimeout is started when a load begins and cancelled on every outcome.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.mediation.AdLoadListener
import com.cleversolutions.internal.mediation.AdManager
import com.cleversolutions.internal.mediation.MediationHost
import com.cleversolutions.internal.mediation.RequestTimeout

import java.lang.ref.WeakReference
import java.util.Comparator

import org.json.JSONObject

/**
 * Acts as its own comparator, as the mediation host for its agents and as their load listener, so
 * one instance links units, agents and the weakly held AdManager.
 */
class BidManager(
    val type: AdType,
    val bidItems: MutableList<BidAdUnit>,
    var weakController: WeakReference<AdManager>
) : Comparator<BidAdUnit>, MediationHost, AdLoadListener {

    /**
     * The manager's current floor; 0.0 if the manager is already gone.
     */
    val floorCpm get() = getController()?.floor ?: 0.0
    /**
     * Shared by every load that starts here: loadContent starts it and each load outcome or load
     * exception cancels it, so only one content load is timed at a time.
     */
    var contentTimeout = RequestTimeout()
    /**
     * When set, onUnitFailed can end its wait early if the failed unit is the one its timeoutTask
     * is tracking.
     */
    var biddingTask: BiddingTask? = null

    init {
        // Only the first unit whose network is exactly "MAX" can receive cross mediation data.
        val maxUnit = bidItems.firstOrNull { it.network == "MAX" }
        // Cross mediation units are handed over to the MAX unit and removed from the list
        bidItems.removeAll { unit ->
            if (unit is CrossMediationBid) {
                if (maxUnit != null && unit.mediation == "max") {
                    maxUnit.onDataReady(unit.data)
                } else {
                    // With no MAX unit, or a mediation name other than "max", the data is dropped
                    // with a warning, yet the unit is still removed below.
                    logNetworkError(
                        "Cross mediation enable failed to: ${unit.mediation}", unit.network
                    )
                }
                true
            } else {
                false
            }
        }
        // Sorting here means the list is in auction order before any load or notice runs.
        bidItems.sortWith(this)
    }

    /**
     * Returns null when either the manager or its context has been released.
     */
    override fun getContext(): Context? {
        return getController()?.contextRef?.get()
    }

    /**
     * Passes the important flag on as update and adds no network tag.
     */
    override fun setStatus(message: String, important: Boolean) {
        logWithNetwork(message, null, important)
    }

    override fun onStatusChanged(agent: MediationAdBase) {
        // A bid unit dispatches its own status, see BidManager.dispatchStatus
    }

    override fun logError(message: String) {
        Log.w("CAS", formatLog(message, null))
    }

    /**
     * Reuses the unit's existing agent or creates one, and registers this object as its listener
     * so the load outcome returns to onAdLoaded or onAdFailed.
     */
    fun loadContent(unit: BidAdUnit) {
        getController()?.apply {
            try {
                val adAgent = unit.agent ?: unit.createAgent()
                unit.attachAgent(adAgent, this@BidManager)
                adAgent.loadListener = this@BidManager
                when {
                    // An agent in status 2 only gets a log line and no timeout, so its result
                    // depends on the listener callback alone.
                    adAgent.currStatus == 2 -> logWithNetwork(
                        "Ad content in loading state", unit.network, true
                    )
                    // An agent that already holds content takes the same path as a finished load.
                    // Other cached units get notices with reason 102 and the manager reports the
                    // load.
                    adAgent.isAdCached() -> {
                        logWithNetwork("Ad content already loaded", unit.network, true)
                        onAdLoaded(adAgent)
                    }
                    else -> {
                        logWithNetwork("Begin load Ad content", unit.network, true)
                        contentTimeout.startTimeout(adAgent, 5L)
                    }
                }
            } catch (e: Throwable) {
                // On any exception the unit gets onRequestFailed(360000L, 3), the list is passed
                // sorted again and a new request starts, so one broken unit does not stall the
                // auction.
                logNetworkError("Load content failed: $e", unit.network)
                // Cancels any timeout that was started before the exception.
                contentTimeout.cancel()
                unit.onRequestFailed(360000L, 3)
                bidItems.sortWith(this@BidManager)
                dispatchStatus(unit)
                startRequest()
            }
        } ?: logError("Load ad content called but manager detached")
    }

    @WorkerThread
    override fun onAdFailed(agent: MediationAdBase) {
        contentTimeout.cancel()
        // The listener is cleared first, so later callbacks from this agent cannot reach the
        // manager again.
        agent.loadListener = null // Lock future callbacks by this meditation agent
        // If the controller is gone, only the timeout and listener are reset, and no sorting or
        // restart follows.
        val manager = getController() ?: return
        val unit = findUnitByAgent(agent)
        if (unit != null) {
            // An agent in status 4 is handed back to its unit as listener and treated as a
            // timeout, while any other status counts as a failure with the fixed values 360000L
            // and 3.
            if (agent.currStatus == 4) {
                agent.loadListener = unit
                unit.onRequestTimeout()
            } else {
                unit.onRequestFailed(360000L, 3)
            }
        }
        // The list is sorted even when no unit matches, so the failed unit's new state sets its
        // place before the restart.
        bidItems.sortWith(this)
        if (unit != null) manager.dispatchStatus(unit)
        manager.startRequest()
    }

    @WorkerThread
    override fun onAdLoaded(agent: MediationAdBase) {
        contentTimeout.cancel()
        agent.loadListener = null // Lock future callbacks by this agent
        val manager = getController() ?: return
        findUnitByAgent(agent)?.let {
            // The loaded unit's own cpm becomes the clearing price in the loss notices for every
            // other cached unit.
            sendLossNotices(it, it.cpm, 102)
        }
        manager.onLoadSuccess()
    }

    @WorkerThread
    fun sendWinNotice(winner: BidAdUnit, highestLoss: Double) {
        // The clearing price is the highest cpm of any other unit that is strictly below the
        // winner's, with highestLoss as the lower bound. Example: winner 3.0, others 2.5 and 3.5,
        // highestLoss 1.0 gives 2.5.
        var clearingPrice = highestLoss
        bidItems.forEach {
            if (it != winner && clearingPrice < it.cpm && it.cpm < winner.cpm) {
                clearingPrice = it.cpm
            }
        }
        // Example: winner cpm 2.0 with no lower bid gives a clearing price of 1.6.
        if (clearingPrice < 0.0001) {
            // Fake clearing price
            clearingPrice = winner.cpm * 0.8
        }
        logWithNetwork(
            "Send Win notice, clearing price: $clearingPrice", winner.network, true
        )
        // Content is loaded on both success and failure, so a win notice never blocks the load.
        winner.sendWin(clearingPrice, object : BidListener {
            override fun onBidSuccess(response: JSONObject) {
                logWithNetwork(
                    "Bidding Win notice complete ${""}", winner.network, true
                )
                loadContent(winner)
            }

            override fun onBidFailed(error: BidError) {
                logNetworkError(
                    "Bidding Win notice failed: ${error.message} Code: ${error.code}",
                    winner.network
                )
                error.body?.let {
                    logWithNetwork("Content: $it", winner.network, false)
                }
                // Continue load
                loadContent(winner)
            }
        })
    }

    @WorkerThread
    fun sendLossNotices(adUnit: BidAdUnit?, clearingPrice: Double, reason: Int) {
        // With a null adUnit every cached unit is notified, and each unit has its own try so that
        // one throw does not skip the rest.
        bidItems.forEach {
            try {
                if (it != adUnit && it.isAdCached()) {
                    logWithNetwork("Send Loss notice, clearing price: $clearingPrice", it.network, true)
                    it.sendLoss(reason, clearingPrice)
                }
            } catch (e: Throwable) {
                logNetworkError("Send Loss notice failed: $e", it.network)
            }
        }
    }

    @WorkerThread
    fun onUnitFailed(unit: BidAdUnit, error: BidError) {
        dispatchStatus(unit)
        // If the bidding task is waiting on this unit, its timeout is cancelled and the task is
        // posted to the worker at once.
        biddingTask?.let {
            if (it.timeoutTask.isUnitCurrent(unit)) {
                it.timeoutTask.cancel()
                CallScheduler.postWorker(it)
            }
        }
    }

    fun dispatchStatus(unit: BidAdUnit) {
        getController()?.dispatchStatus(unit)
    }

    /**
     * Returns the first unit whose agent equals the given one, or null.
     */
    fun findUnitByAgent(agent: MediationAdBase): BidAdUnit? {
        bidItems.forEach {
            if (it.agent == agent) return it
        }
        return null
    }

    /**
     * Returns the first cached unit in the current list order, so the result depends on the last
     * sort.
     */
    fun findCachedUnit(): BidAdUnit? {
        bidItems.forEach {
            if (it.isAdCached()) {
                return it
            }
        }
        return null
    }

    /**
     * Both the unit and its agent must report cached content. The first match in sorted order
     * wins, and when offline, agents that cannot show without network are skipped.
     */
    fun findReadyUnit(): BidAdUnit? {
        val networkAvailable = CallScheduler.isNetworkAvailable()
        bidItems.forEach {
            if (!it.isAdCached()) return@forEach
            val agent = it.agent ?: return@forEach
            if (!agent.isAdCached()) return@forEach
            if (!networkAvailable && !agent.isShowWithoutNetwork()) {
                agent.log("Ready but show are not allowed without network connection")
                return@forEach
            }
            return it
        }
        return null
    }

    fun formatLog(message: String, network: String?): String {
        // Example: a message "x" for network "N" reads "<ad type name> Bidding | [N] x", or starts
        // with "Detached" once the manager is gone.
        val prefix = getController()?.getAdTypeName() ?: "Detached"
        return if (network.isNullOrEmpty()) {
            "$prefix Bidding | $message"
        } else {
            "$prefix Bidding | [$network] $message"
        }
    }

    fun logWithNetwork(message: String, network: String?, update: Boolean) {
        // Verbose log messages are discarded
    }

    fun logNetworkError(message: String, network: String) {
        Log.w("CAS", formatLog(message, network))
    }

    fun getController(): AdManager? {
        // Becomes null once the AdManager is collected, and every caller treats null as a detached
        // manager.
        return weakController.get()
    }

    override fun compare(o1: BidAdUnit, o2: BidAdUnit): Int {
        // Units with status 0 and cached content sort first, then by resultCpm from high to low. So
        // cached 1.0 comes before uncached 3.0, and uncached 3.0 before uncached 2.0.
        val o1Cached = o1.currStatus == 0 && o1.isAdCached()
        val o2Cached = o2.currStatus == 0 && o2.isAdCached()
        // The arguments are swapped in Double.compare to give descending cpm order.
        return if (o1Cached != o2Cached) {
            if (o1Cached) -1 else 1
        } else java.lang.Double.compare(o2.resultCpm, o1.resultCpm)
    }

}
