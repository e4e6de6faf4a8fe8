/*
 * Runs the mediation waterfall for one ad type: it walks the ordered netData list, lazily creates
 * an agent for each entry, and starts at most one request at a time under a RequestTimeout.
 * nextIndex is the cursor; a value equal to the list size means no pass is running. Agent
 * callbacks (onAdLoaded, onAdFailed, onStatusChanged) move the cursor and re-enter run on the
 * worker thread. Each pass skips entries whose level is below priority; when a pass ends,
 * finishWaterfall lowers priority and starts again, and at priority zero it hands over to the
 * controller's resolveAuction.
 */
package com.cleversolutions.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInitListener
import com.cleversolutions.ads.mediation.NetworkInitializer
import com.cleversolutions.ads.mediation.NotFoundIDException
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.ErrorAgent
import org.json.JSONException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class Waterfall(
    val type: AdType,
    val netData: List<NetworkData>,
    var priority: Int,
    var weakController: WeakReference<AdManager>
) : Runnable, MediationInitListener, MediationHost, AdLoadListener {

    /**
     * Agent slots parallel to netData; a null slot is created on a later visit, and an ErrorAgent
     * slot is skipped for good.
     */
    val agents = arrayOfNulls<MediationAdBase>(netData.size)
    /**
     * Holds the agent currently loading for each network name, so two entries of the same network
     * never load at once.
     */
    val loadingAgents: MutableMap<String, MediationAdBase> = LinkedHashMap()
    /**
     * Starts at the list size, so the first startRequest begins a fresh pass.
     */
    var nextIndex = netData.size

    val timeout = RequestTimeout()

    fun startRequest(controller: AdManager) {
        weakController = WeakReference(controller)
        // When no pass is running, rewind to the first entry; otherwise keep the cursor and just
        // report the best ready agent's cpm as the floor.
        if (nextIndex >= agents.size) {
            nextIndex = 0
            setStatus("Begin request with priority $priority", false)
        } else {
            findReadyAgent()?.let {
                controller.setRequestFloor(it.cpm)
            }
        }
        CallScheduler.postWorker(this)
    }

    fun getController(): AdManager? = weakController.get()

    fun findReadyAgent(): MediationAdBase? {
        val hasNetwork = CallScheduler.isNetworkAvailable()
        // Returns the first cached agent in netData order; without a network connection, agents
        // that cannot show offline are passed over.
        netLoop@ for (agent in agents) {
            if (agent != null && agent.isAdCached()) {
                if (!hasNetwork && !agent.isShowWithoutNetwork()) {
                    agent.log("Ready but show are not allowed without network connection")
                    continue@netLoop
                }
                return agent
            }
        }

        return null
    }

    @WorkerThread
    fun getEcpm(network: NetworkData): Double {
        val settings = getController()?.getOwner()?.settingsData ?: return -1.0
        val ecpmList = when (type) {
            AdType.Banner -> settings.bEcpm
            AdType.Interstitial -> settings.iEcpm
            AdType.Rewarded -> settings.rEcpm
            else -> return -1.0
        }

        if (ecpmList.isEmpty()) return -1.0
        // The per-type eCPM list lines up by index with settings.providers: with providers [A, B]
        // and bEcpm [2.0, 1.5], a banner for B gets 1.5; any gap gives -1.0.
        val index = settings.providers.indexOf(network)
        return if (index > -1 && index < ecpmList.size)
            ecpmList[index].toDouble()
        else -1.0
    }

    override fun onStatusChanged(agent: MediationAdBase) {
        val manager = getController() ?: return
        manager.dispatchStatus(agent)
        // Statuses 7 and 8 make the manager start a new request in addition to the status
        // dispatch.
        if (agent.currStatus == 7
            || agent.currStatus == 8
        ) {
            manager.startRequest()
        }
    }

    override fun onAdFailed(agent: MediationAdBase) {
        removeLoading(agent)
        // Only the agent the timeout is guarding moves the cursor on; a late failure from another
        // agent only frees its loading slot.
        if (timeout.isUnitCurrent(agent)) {
            timeout.cancel()
            nextIndex++
            run()
        }
    }

    override fun onAdLoaded(agent: MediationAdBase) {
        // The loading slot is freed whether or not this agent is the one the timeout is guarding.
        removeLoading(agent)
        if (timeout.isUnitCurrent(agent)) {
            timeout.cancel()
        }
        val controller = getController() ?: return
        controller.setRequestFloor(agent.cpm)
        // The loaded agent's cpm becomes the floor. If no pass is running, or the agent lies past
        // the current position, the manager reports the load. Otherwise the pass ends at once.
        if (nextIndex >= agents.size || nextIndex < agent.index) {
            controller.onLoadSuccess()
        } else {
            // Marking the pass as ended first lets startRequest inside finishWaterfall rewind to
            // index zero.
            nextIndex = agents.size
            finishWaterfall(controller)
        }
    }

    // MediationHost
    override fun getContext(): Context? = getController()?.contextRef?.get()

    override fun logError(message: String) {
        Log.w("CAS", formatMessage(message))
    }

    fun formatMessage(message: String): String {
        val tag = getController()?.getAdTypeName() ?: "Detached"
        return "$tag Waterfall | $message"
    }

    @WorkerThread
    fun removeLoading(agent: MediationAdBase) {
        // An entry is removed only if it maps to this same agent, so another agent holding the
        // slot for that network keeps it.
        if (loadingAgents.isNotEmpty()) {
            val type = netData[agent.index].network
            if (loadingAgents[type] == agent) {
                loadingAgents.remove(type)
            }
        }
    }

    override fun setStatus(message: String, important: Boolean) {
    }

    @WorkerThread
    override fun run() {
        // With the controller gone, the pass stops silently and the cursor stays where it was.
        val controller = getController() ?: return
        if (!CallScheduler.runWhenReady(this)) {
            setStatus("Request was postponed.", true)
            return
        }

        while (nextIndex < agents.size) {
            val data = netData[nextIndex]
            // A higher priority admits fewer entries; each later pass at a lower priority takes in
            // more levels.
            if (data.level < priority) {
                nextIndex++
                continue
            }

            var agent = agents[nextIndex]
            if (agent == null) {
                val adapter = MediationAdapters.getAdapter(data.network)
                if (adapter != null) {
                    when (adapter.state) {
                        // States 1 and 2 subscribe this waterfall and return;
                        // onMediationInitialized then calls run again at the same nextIndex.
                        0 -> agent = createAgent(
                            nextIndex,
                            adapter,
                            data
                        )
                        1 -> {
                            adapter.subscribeOnInit(this)
                            adapter.initialize()
                            return
                        }
                        2 -> {
                            adapter.subscribeOnInit(this)
                            return
                        }
                    }
                } else {
                    // Adapter not found
                    val deadAgent = ErrorAgent(nextIndex, 5, "Adapter not found")
                    // The dead agent stays in its slot, so later passes skip this entry without
                    // looking up the adapter again.
                    deadAgent.initManager(type, this, -1.0, data)
                    agents[nextIndex] = deadAgent
                    // Post dispatch creation status of dead agent
                    onStatusChanged(deadAgent)
                }
            }
            if (agent == null || agent is ErrorAgent) {
                nextIndex++
                continue
            }
            var started = false

            val floor = controller.floor
            // Example: with a floor of 2.0, an agent with cpm 1.5 ends the whole pass here, not
            // just this entry.
            if (floor > 0 && agent.cpm < floor) {
                setStatus("Skipped with floor $floor", false)
                // Skip to finish
                nextIndex = agents.size
                break
            }

            // An agent already in status 2 counts as started, so the loop returns and waits for
            // its callback.
            if (agent.currStatus != 2) {
                if (agent.isRequestAllowed()) {
                    try {
                        if (agent.contentListener != null) {
                            agent.message = "Agent still visible"
                            onStatusChanged(agent)
                        } else if (agent.isAdCached()) {
                            agent.onRequestSuccess()
                            started = true
                        } else {

                            val lockCode = netData[agent.index].network
                            val loadingAgent = loadingAgents[lockCode]
                            // Another entry of the same network is loading, so this entry is
                            // passed over and the loop moves on.
                            if (loadingAgent != null && loadingAgent != agent) {
                                // Skip request for agents with same network config code
                                agent.message = "Another is already processed"
                                onStatusChanged(agent)
                            } else {

                                agent.message = null
                                agent.log("Begin request", true)
                                loadingAgents[lockCode] = agent
                                // The agent and its lock must be registered before the timeout
                                // starts so that onAdFailed and onAdLoaded can match it.
                                timeout.startTimeout(agent, 5L)
                                onStatusChanged(agent)
                                started = true
                            }
                        }
                    } catch (ex: Throwable) {
                        Log.e(
                            "CAS",
                            "Catch ${type.name}\t[${agent.network}] request error: ".plus(':').plus(ex.javaClass.name),
                            ex
                        )
                        agent.message = ex.toString()
                        // Per AdRequestState, this sets status 3 and blocks the agent for 120 000
                        // ms; the ad is disposed and the lock released before the loop moves on.
                        agent.onRequestFailed(120_000L, 3)
                        agent.safeDisposeAd()
                        removeLoading(agent)
                        onStatusChanged(agent)
                    }
                }
            } else {
                started = true
            }

            if (started) {
                return
            }

            // Reached when the agent was not allowed to request, is still visible, or is blocked
            // by another agent of its network.
            nextIndex++
        }

        // No have Ad in waterfall
        finishWaterfall(controller)
    }

    // MediationInit
    override fun onMediationInitialized(initializer: NetworkInitializer) {
        // Resumes the pass at the entry that was waiting for this adapter.
        run()
    }

    @WorkerThread
    fun createAgent(index: Int, initializer: NetworkInitializer, data: NetworkData): MediationAdBase? {
        var agent: MediationAdBase? = null
        try {
            val newAgent = when (type) {
                AdType.Banner -> createBannerAgent(initializer, data)
                AdType.Interstitial -> initializer.initInterstitial(data)
                AdType.Rewarded -> initializer.initRewarded(data)
                else -> throw NotImplementedError()
            }
            newAgent.index = index
            newAgent.loadListener = this
            newAgent.log("Agent created", true)
            agent = newAgent
        } catch (ex: ActivityNotFoundException) {
            // The slot stays null here, so a later pass tries to create this agent again.
            setStatus("${data.network} Init Agent delayed: $ex", false)
        } catch (err: Throwable) {
            setStatus("${data.network} Init agent failed: $err", false)
            // Any other failure stores an ErrorAgent with code 6, which run skips from then on.
            agent = ErrorAgent(index, 6, err.localizedMessage)
        }
        agents[index] = agent
        if (agent != null) {
            // The agent's cpm comes from getEcpm, or -1.0 when no value applies.
            agent.initManager(type, this, getEcpm(data), data)
            onStatusChanged(agent)
        }
        return agent
    }

    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    fun createBannerAgent(
        initializer: NetworkInitializer,
        data: NetworkData
    ): BannerMediationAd {
        // Requires the controller to be a BannerManager that is still alive; otherwise this
        // throws, and createAgent stores an ErrorAgent.
        val controller: BannerManager = getController()!! as BannerManager
        val agent = try {
            initializer.initBanner(data, controller.adSize)
        } catch (e: Throwable) {
            try {
                // If the sized call fails, the unsized call is tried; when that is not
                // implemented, the original error is rethrown instead.
                initializer.initBanner(data)
            } catch (e2: NotImplementedError) {
                throw e
            }
        }
        agent.size = controller.adSize
        agent.validateSize()
        return agent
    }

    @WorkerThread
    fun finishWaterfall(controller: AdManager) {
        if (priority > 0) {
            // Example: starting at priority 2, passes cover levels 2 and up, then 1 and up, then 0
            // and up, and only then does resolveAuction run.
            priority--
            if (findReadyAgent() != null) {
                // New priority have ready agents to show.
                controller.onLoadSuccess()
            }
            // Callers leave nextIndex at the list size, so this always begins a fresh pass at the
            // lower priority.
            startRequest(controller)
        } else {
            controller.resolveAuction()
        }
    }

}
