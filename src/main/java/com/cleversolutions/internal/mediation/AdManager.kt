/*
 * Runs ad loading and showing for one ad type by combining a bidding auction with a waterfall of
 * mediation networks. The constructor sorts the configured networks into the bidding list or the
 * waterfall list, and both lists get a weak link back to this manager. A request goes from
 * startRequest into both lists; resolveAuction then picks the winner and reports it through
 * notifyAdLoaded or onLoadFailed, and a failure schedules a delayed retry. The integer `state` and
 * `floor` are shared by all of these steps, and the owner's callback lists receive every load and
 * status event. selectAd, canShow and show then read the loaded agents to present a full-screen
 * ad.
 */
package com.cleversolutions.internal.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdStatusListener
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.basement.CancelableTask
import com.cleversolutions.internal.AdDelayGuard
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.AdsUtils
import com.cleversolutions.internal.InternalSettings
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.bidding.BidManager
import com.cleversolutions.internal.bidding.BiddingTask
import com.cleversolutions.internal.content.FullScreenContent
import com.cleversolutions.lastpagead.LastPageAdWrapper
import java.lang.ref.WeakReference

@Suppress("SpellCheckingInspection")
open class AdManager(
    @JvmField val adType: AdType,
    remoteData: AdsSettingsData,
    waterfallData: IntArray,
    size: AdSize?
) {

    /**
     * Request state: 1 after a load is reported, 2 after a failure is reported, 4 while a request
     * waits for networks to initialize, and 0 after resetState. Each notify path fires its
     * callbacks only on entry to its state.
     */
    @JvmField
    var state = 0
    /**
     * Lowest price a request should accept. Reset to 0 at each startRequest and at each auction,
     * and only raised by setRequestFloor.
     */
    @JvmField
    var floor = 0.0
    @JvmField
    val bidding: BidManager
    @JvmField
    val waterfall: Waterfall
    /**
     * Pending retry or load timer. It is cancelled and cleared before every new request and on
     * success, so at most one is kept here.
     */
    @JvmField
    var loadTask: CancelableTask? = null

    @JvmField
    var owner: WeakReference<MediationManager>? = null
    @JvmField
    var contextRef = WeakReference<Context>(null)

    init {
        val providers = remoteData.providers
        val logTag = if (size == null) adType.name else adType.name + size

        // Check if initialized bidding networks
        val bidList = ArrayList<BidAdUnit>()
        // Bidding is set up first, so a network that returns a bidding holder is later left out of
        // the waterfall. Adapters in state 5 are skipped, and an adapter that throws
        // NotImplementedError is quietly left out of bidding.
        if (remoteData.actual) {
            for (index in waterfallData) {
                if (index >= providers.size) continue
                val data = providers[index] ?: continue
                if (containsNetwork(bidList, data.network)) continue
                val adapter = MediationAdapters.getAdapter(data.network) ?: continue
                if (adapter.state == 5) continue
                try {
                    val holder = adapter.initBidding(adType.toFlag(), data, size) ?: continue
                    bidList.add(holder)
                } catch (ie: NotImplementedError) {
                    // The adapter has no bidding support
                } catch (t: Throwable) {
                    Log.e("CAS", "$logTag [${data.network}] $t")
                }
            }
        }

        // Check validate waterfall networks
        val waterList = ArrayList<NetworkData>()
        var mediationDepth = 0
        if (remoteData.actual) {
            // Out-of-range indexes and missing providers are skipped. Adapters still in state 1
            // are validated before the state 5 check, so that check sees the state after
            // validation. Any error drops only that one network.
            for (index in waterfallData) {
                try {
                    if (index > providers.lastIndex) continue
                    val data = providers[index] ?: continue
                    if (containsNetwork(bidList, data.network)) continue

                    val adapter = MediationAdapters.getAdapter(data.network) ?: continue
                    if (adapter.state == 1) {
                        adapter.validateBeforeInit()
                    }
                    if (adapter.state == 5) continue
                    // Tracks the highest network level in the waterfall. For example, levels 0, 2
                    // and 1 give a depth of 2.
                    if (data.level > mediationDepth) {
                        mediationDepth = data.level
                    }
                    waterList.add(data)
                } catch (t: Throwable) {
                    Log.e("CAS", "Catch $logTag:$t", t)
                }
            }
        }

        // Mediation depth applies only to long waterfalls without AdMob bidding
        mediationDepth = if (waterfallData.size < 8
            || containsNetwork(bidList, "AdMob")
        ) {
            // For example, a waterfall of 10 entries whose highest level is 2 and that has no
            // AdMob bidder keeps a depth of 2, while 7 entries give 0 whatever their levels.
            0
        } else {
            mediationDepth
        }
        val controller: WeakReference<AdManager> = WeakReference(this)
        // Build lists
        bidding = BidManager(adType, bidList, controller)
        waterfall = Waterfall(adType, waterList, mediationDepth, controller)
    }

    /**
     * Matches bidding units by network id. "AppLovin" also counts as present when a "MAX" unit
     * exists. The recursion ends because the second call asks only for "MAX".
     */
    fun containsNetwork(list: ArrayList<BidAdUnit>, id: String): Boolean {
        list.forEach { unit ->
            if (unit.network == id) return true
        }
        return id == "AppLovin" && containsNetwork(list, "MAX")
    }

    fun getOwner(): MediationManager? = owner?.get()

    val inCooldown: Boolean
        get() {
            // Only interstitials have a cooldown; every other type always returns false here.
            if (adType == AdType.Interstitial) {
                // A full-screen ad of another type that closed lately holds it too.
                if (AdDelayGuard.nextShowTime > System.currentTimeMillis()) return true
                val cooldown = (AndroidAdsHolder.settings as InternalSettings).interDelay
                if (cooldown > 0) {
                    // True until cooldown seconds have passed since the last interstitial closed.
                    // With a cooldown of 30, that is 30000 ms after that time.
                    return MediationAdapters.interstitialClosedAt.get() + cooldown * 1000L > System.currentTimeMillis()
                }
            }
            return false
        }

    open fun getAdTypeName(): String = adType.name

    /**
     * Restarts loading when the updated manager is waiting for initialization (state 4) or the app
     * context is valid. Otherwise the call does nothing.
     */
    open fun onManagerUpdated(manager: AdManager) {
        if (manager.state != 4
            && !AdsUtils.isContextValid(AndroidAdsHolder.context)
        ) return
        startRequest()
    }

    /**
     * Notifies every status listener of the owner. Each node's next link is read before its
     * listener runs, and a throwing listener is logged without stopping the rest.
     */
    fun dispatchStatus(agent: AdAgent) {
        val owner = getOwner() ?: return
        var node = owner.eventCallbacks.head
        while (node != null) {
            val next = node.next
            try {
                (node.value as AdStatusListener).onStatusChanged(agent)
            } catch (t: Throwable) {
                Log.e("CAS", "Catched SafeEvent", t)
            }
            node = next
        }
    }

    @WorkerThread
    open fun onLoadSuccess() {
        // The pending timer is dropped first, so a late retry cannot start a new request after
        // this success.
        loadTask?.cancel()
        loadTask = null

        notifyAdLoaded()
    }

    /**
     * Begins a load. Any pending retry is cancelled first, and without an owner nothing happens.
     */
    fun startRequest() {
        loadTask?.cancel()
        loadTask = null
        val owner = getOwner() ?: return

        if (!owner.isEnabled(adType)) {
            logWarning("Request was rejected due to a disabled manager.")
            // A disabled type reports error 1002 once; repeated calls while already in state 2
            // stay silent.
            if (state != 2) {
                state = 2
                val error = AdsUtils.getErrorMessage(1002)
                var node = owner.loadCallbacks.head
                while (node != null) {
                    val next = node.next
                    try {
                        (node.value as AdLoadCallback).onAdFailedToLoad(adType, error)
                    } catch (t: Throwable) {
                        Log.e("CAS", "Catched SafeEvent", t)
                    }
                    node = next
                }
            }
            return
        }
        // With no bidding or waterfall networks, test mode fails at once with 3. Otherwise the
        // first call only marks state 4 and waits, and a second call made while still in state 4
        // fails with 3.
        if (waterfall.netData.isEmpty() && bidding.bidItems.isEmpty()) {
            if (owner.testMode) {
                onLoadFailed(3)
            } else {
                if (state == 4) {
                    onLoadFailed(3)
                } else {
                    logMessage("The request is pending until the initialization is complete.")
                }
                state = 4
            }
            return
        }

        floor = 0.0

        val bids = bidding
        bids.weakController = WeakReference(this)
        // A new bidding task starts only when none is running and the content timeout is inactive.
        // Otherwise the price of an already cached bid becomes the floor, so the waterfall only
        // needs to beat it.
        if (bids.biddingTask == null && !bids.contentTimeout.isActive()) {
            bids.setStatus("Begin request", false)
            bids.biddingTask = BiddingTask(bids)
        } else {
            bids.findCachedUnit()?.let { setRequestFloor(it.cpm) }
        }
        // In both branches the bidding task held by the BidManager, if any, is posted to a worker
        // before the waterfall starts.
        bids.biddingTask?.let { CallScheduler.postWorker(it) }
        waterfall.startRequest(this)
    }

    /**
     * Keeps state 4 so a request waiting for initialization is not forgotten.
     */
    fun resetState() {
        if (state != 4) {
            state = 0
        }
    }

    @WorkerThread
    fun resolveAuction() {
        if (bidding.biddingTask != null
            || bidding.contentTimeout.isActive()
        ) {
            logMessage("Wait of Bidding request")
            return
        }
        if (waterfall.nextIndex < waterfall.agents.size) {
            logMessage("Wait of Waterfall request")
            return
        }
        floor = 0.0

        val bidUnit = bidding.findCachedUnit()
        val wfUnit = waterfall.findReadyAgent()
        // Check if win in ecpm auction either has bidding without Waterfall offer
        if (bidUnit != null) {
            val bidPrice = bidUnit.cpm
            if (wfUnit == null) {
                logMessage("Bidding wins with price ${AdsUtils.formatPrice(bidPrice)}")
                // Find the first waterfall price below the bid
                val agents = waterfall.agents
                var position = 0
                var secondPrice = -5.0
                // Walks the waterfall in order for the first price below the bid, used as the
                // second price. An empty slot uses its configured eCPM, and an agent in status 3
                // counts as bid plus 1, which never stops the loop. With a bid of 2.0 and prices
                // 3.0 and 1.5, the second price is 1.5; if no price is lower, it is -5.0.
                do {
                    if (position >= agents.size) {
                        secondPrice = -5.0
                        break
                    }
                    val agent = agents[position]
                    position++
                    secondPrice = if (agent == null) {
                        waterfall.getEcpm(waterfall.netData[position - 1])
                    } else if (agent.currStatus != 3) {
                        agent.cpm
                    } else {
                        1.0 + bidPrice
                    }
                } while (!(secondPrice < bidPrice))
                bidding.sendWinNotice(bidUnit, secondPrice)
                return
            }
            val wfPrice = wfUnit.cpm
            // Has bidding offer higher then Waterfall
            if (bidPrice > 0.0 && wfPrice < bidPrice) {
                logMessage("Bidding wins with price " + AdsUtils.formatPrice(bidPrice) +
                        ", Waterfall " + AdsUtils.formatPrice(wfPrice)
                )
                bidding.sendWinNotice(bidUnit, (bidPrice - wfPrice) * 0.1 + wfPrice)
                return
            }
        }

        if (wfUnit != null) {
            val price = wfUnit.cpm
            if (bidUnit != null) {
                logMessage("Waterfall wins with price " + AdsUtils.formatPrice(price) +
                        ", Bidding " + AdsUtils.formatPrice(bidUnit.cpm))
            } else {
                logMessage("Waterfall wins with price " + AdsUtils.formatPrice(price))
            }
            // A waterfall win tells bidders they lost to this price with reason 103, then reports
            // a successful load.
            bidding.sendLossNotices(null, price, 103)
            onLoadSuccess()
            return
        }
        logMessage("Bidding and Waterfall No Fill")
        // With no fill, the highest loadCode among existing agents becomes the error. If no agent
        // exists or every code is negative, code 3 is used.
        var errorCode = -1
        waterfall.agents.forEach { agent ->
            if (agent != null && errorCode < agent.loadCode) {
                errorCode = agent.loadCode
            }
        }
        if (errorCode < 0) {
            onLoadFailed(3)
        } else {
            onLoadFailed(errorCode)
        }
    }

    open fun retryRequest() {
        if (AdsUtils.isContextValid(AndroidAdsHolder.context)) {
            startRequest()
        }
    }

    /**
     * When the owner has a last-page ad, a failure is reported as a load instead, since that ad
     * can still be shown.
     */
    open fun onLoadFailed(status: Int) {
        val owner = getOwner() ?: return
        if (owner.lastPageAd != null) {
            notifyAdLoaded()
        } else {
            // Failure is reported only on entry to state 2, so each request fails at most once.
            if (state != 2) {
                state = 2
                val error = AdsUtils.getErrorMessage(status)
                var node = owner.loadCallbacks.head
                while (node != null) {
                    val next = node.next
                    try {
                        (node.value as AdLoadCallback).onAdFailedToLoad(adType, error)
                    } catch (t: Throwable) {
                        Log.e("CAS", "Catched SafeEvent", t)
                    }
                    node = next
                }
            }
        }

        // Schedules one delayed retry while the context is valid and there is something to
        // request. The task holds only a weak reference, so the scheduler does not keep this
        // manager reachable.
        if (AdsUtils.isContextValid(AndroidAdsHolder.context)
            && (waterfall.agents.isNotEmpty() || bidding.bidItems.isNotEmpty())
        ) {
            val current = WeakReference(this)
            loadTask?.cancel()
            loadTask = CallScheduler.postWorkerDelayed(
                AdsUtils.retryDelay(),
                RequestRetryTask(current)
            )
        }
    }

    /**
     * Fires onAdLoaded only on the change into state 1, so repeated successes do not notify twice.
     */
    fun notifyAdLoaded() {
        if (state != 1) {
            state = 1

            val callbacks = getOwner()?.loadCallbacks
            if (callbacks != null) {
                var node = callbacks.head
                while (node != null) {
                    val next = node.next
                    try {
                        (node.value as AdLoadCallback).onAdLoaded(adType)
                    } catch (t: Throwable) {
                        Log.e("CAS", "Catched SafeEvent", t)
                    }
                    node = next
                }
            }
        }
    }

    /**
     * Only raises the floor. With a floor of 1.2, a price of 0.8 is ignored and 1.5 replaces it.
     */
    fun setRequestFloor(price: Double) {
        if (floor < price) {
            floor = price
            logMessage("Apply request floor " + AdsUtils.formatPrice(price))
        }
    }

    fun selectAd(outsideManager: Boolean): MediationAdBase? {
        // Compare bid and waterfall price
        val wfUnit = waterfall.findReadyAgent()
        val bidUnit = bidding.findReadyUnit()
        // A bid wins only when it is strictly above the waterfall agent's price, so a tie goes to
        // the waterfall. If the winning bid unit has no agent, the waterfall agent is used.
        if (bidUnit != null && (wfUnit == null || wfUnit.cpm < bidUnit.cpm)) {
            // Bid wins, release the agent from the unit and return it
            bidUnit.agent?.let {
                // The agent stops reporting to the unit and the unit is reset, so the unit can
                // load again while the returned agent is shown.
                bidUnit.agent?.let { current -> current.loadListener = null }
                bidUnit.reset()
                bidUnit.agent = null
                return it
            }
        }
        // If Waterfall exist, return it
        wfUnit?.let {
            // When the ad is taken outside the manager, a new agent is created for the same
            // waterfall slot, while the ready agent is still the one returned.
            if (outsideManager) {
                // Create a free agent for the selected waterfall slot
                val index = it.index
                if (index > -1 && index < waterfall.netData.size) {
                    val data = waterfall.netData[index]
                    val adapter = MediationAdapters.getAdapter(data.network)
                    if (adapter != null) {
                        waterfall.createAgent(index, adapter, data)
                    } else {
                        waterfall.logError("Try Free agent but Network Adapter not found.")
                    }
                } else {
                    waterfall.logError("Try Free agent with invalid index: $index")
                }
            }
            return it
        }
        return null
    }

    /**
     * Checks run in this order: owner enabled, then not paused in state 3 without a valid context,
     * then something to show (a last-page ad, a ready agent or a ready bid), then the cooldown
     * when asked.
     */
    fun canShow(checkPaused: Boolean, checkCooldown: Boolean): Boolean {
        val manager = getOwner()
        if (manager == null || !manager.isEnabled(adType)) {
            return false
        }
        if (checkPaused && state == 3
            && !AdsUtils.isContextValid(AndroidAdsHolder.context)
        ) {
            return false
        }
        if (manager.lastPageAd == null
            && waterfall.findReadyAgent() == null
            && bidding.findReadyUnit() == null
        ) {
            return false
        }
        if (checkCooldown && inCooldown) {
            return false
        }
        return true
    }

    @WorkerThread
    fun show(activity: Activity?, contentCallback: AdCallback?, postReward: Boolean) {
        // Prepare Activity Context as WeakReference to save for validations
        if (activity != null) {
            // Without an activity, the context saved earlier is kept.
            contextRef = WeakReference(activity)
        }

        val content = FullScreenContent(this, contentCallback)
        val manager = getOwner()
        if (manager == null || !manager.isEnabled(adType)) {
            content.failShow(1002)
            return
        }
        // The cooldown is checked only when postReward is set.
        if (postReward && inCooldown) {
            content.failShow(2001)
            return
        }

        // Only one full-screen content may be active, so another show fails with 2002.
        if (FullScreenContent.current != null) {
            content.failShow(2002)
            return
        }

        // Check if paused (background)
        if (ServiceLocator.appPaused) {
            content.failShow(2003)
            return
        }

        // A loaded ad goes first and the owner's last-page ad second. Otherwise the show fails
        // with 1001 when the network is available and 2 when it is not, after pending content
        // actions run.
        val agent = selectAd(false)
        if (agent != null) {
            content.showAd(agent)
            return
        }
        val lastPage = manager.lastPageAd
        if (lastPage != null) {
            content.showAd(LastPageAdWrapper(lastPage, waterfall))
            return
        }

        logMessage("Show Failed. Ad are not ready to show.")
        FullScreenContent.runPendingActions()

        if (CallScheduler.isNetworkAvailable()) {
            // Network is OK but managed not ready
            content.failShow(1001)
        } else {
            content.failShow(2)
        }
    }

    fun logMessage(message: String) {
        // Verbose messages are composed but not printed
        @Suppress("UNUSED_VARIABLE")
        val line = getAdTypeName() + " " + message
    }

    /**
     * Warnings go to the "CAS" tag with the ad type name in front.
     */
    fun logWarning(message: String) {
        Log.w("CAS", getAdTypeName() + " " + message)
    }
}
