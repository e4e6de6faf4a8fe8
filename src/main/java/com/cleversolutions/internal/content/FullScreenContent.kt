/*
 * Full-screen content drives one interstitial or rewarded show and reacts to the agent's lifecycle
 * reports. showAd saves the network name, makes this instance the static current and registers it
 * as the agent's contentListener before calling tryShowAd. onShowFailed, onClosed and onCompleted
 * then act only while this instance is still current and not closed. A failed regular agent is
 * disposed and the controller is asked to show again. Closing runs the queued pendingActions, then
 * either reloads the controller or reports a load failure, and finally posts the close callback.
 */
package com.cleversolutions.internal.content

import android.app.Activity
import android.util.Log
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.internal.AdDelayGuard
import com.cleversolutions.internal.AdsUtils
import com.cleversolutions.internal.mediation.AdManager
import com.cleversolutions.internal.mediation.MediationAdapters
import com.cleversolutions.lastpagead.LastPageAdWrapper

class FullScreenContent(controller: AdManager, callback: AdCallback?)
    : ContentBase(controller, callback) {

    /**
     * The agent being shown: set in showAd and cleared on failure or close.
     */
    var agent: MediationAdBase? = null
    /**
     * Prevents completion from being reported twice, whether by rewarded onCompleted or by
     * interstitial close.
     */
    var completed = false

    override fun onShowFailed(agent: MediationAdBase, error: String, nextTryDelayMillis: Long) {
        // Only the current, still-open content reacts, so late reports from a replaced show are
        // dropped.
        if (closed || this != current) return
        closed = true
        current = null
        this.agent = null
        agent.contentListener = null
        agent.warning("Show failed: $error")
        // A LastPage agent failure ends the show with error code 0 and runs pending actions, with
        // no retry through the controller.
        if (agent is LastPageAdWrapper) {
            failShow(0)
            if (pendingActions.isNotEmpty()) {
                pendingActions.forEach {
                    try {
                        it.run()
                    } catch (th: Throwable) {
                        Log.e("CAS", "Catch Resume action after ad closes:" + th.javaClass.name, th)
                    }
                }
                pendingActions.clear()
            }
            return
        }

        if (error.isNotEmpty()) {
            sendAnalytics("Fail:$error", agent, false)
        }

        agent.message = error
        // The agent is marked failed with the given retry delay before it is disposed. The
        // controller then picks another agent for the same callback.
        agent.onRequestFailed(nextTryDelayMillis, 3)
        agent.safeDisposeAd()
        controller.dispatchStatus(agent)
        controller.show(controller.contextRef.get() as? Activity, callback, false)
    }

    override fun onClosed(agent: MediationAdBase) {
        if (closed || this != current) return
        closed = true
        current = null
        this.agent = null
        agent.contentListener = null
        agent.log("Closed")
        sendAnalytics("Closed", agent, false)

        // Code 2 posts onClosed. An interstitial not yet completed switches to 6, which posts
        // onComplete and then onClosed.
        var callbackAction = 2
        if (controller.adType === AdType.Interstitial) {
            MediationAdapters.interstitialClosedAt.set(System.currentTimeMillis())
            // Interstitial reports completion together with closing
            if (!completed) {
                completed = true
                callbackAction = 6
            }
        } else {
            // Show delay in 30 sec after closing Ad on other types
            AdDelayGuard.nextShowTime = System.currentTimeMillis() + 30000
        }

        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach {
                try {
                    it.run()
                } catch (th: Throwable) {
                    Log.e("CAS", "Catch Resume action after ad closes:" + th.javaClass.name, th)
                }
            }
            pendingActions.clear()
        }

        val errorMessage = AdsUtils.getErrorMessage(1001)
        val appContext = AndroidAdsHolder.context
        if (!AdsUtils.isContextValid(appContext)) {
            // Without a valid context notify load listeners of the failure
            controller.state = 3
            val loadEvent = controller.getOwner()?.getLoadCallbacks()
            if (loadEvent != null) {
                // next is saved before each listener call, so the walk does not rely on the node
                // after its listener runs.
                var node = loadEvent.head
                while (node != null) {
                    val next = node.next
                    try {
                        node.value.onAdFailedToLoad(controller.adType, errorMessage)
                    } catch (th: Throwable) {
                        Log.e("CAS", "Catched SafeEvent", th)
                    }
                    node = next
                }
            }
        } else {
            // Reload new Ad in controller
            controller.resetState()
            controller.startRequest()
        }
        // Posted last, so the app hears of closing after the pending actions ran and the reload or
        // failure report happened.
        postCallback(callbackAction, "")
    }

    override fun onCompleted(agent: MediationAdBase) {
        // Only rewarded ads report completion here, because interstitials report it on close.
        if (closed || completed || this != current) return
        if (controller.adType === AdType.Rewarded) {
            completed = true
            agent.log("Completed")
            postCallback(1, "")
        }
    }

    /**
     * Marks the show closed, leaves current untouched and posts onShowFailed with the message for
     * the code.
     */
    fun failShow(code: Int) {
        closed = true
        postCallback(3, AdsUtils.getErrorMessage(code))
    }

    fun showAd(agent: MediationAdBase) {
        // Save last network infos
        try {
            val lastShowText = agent.network
            // Stored under a key ending in the ad type name, so each type keeps its own last
            // network.
            if (lastShowText.length > 0) {
                val prefs = AdsUtils.getPreferences()
                prefs?.edit()?.putString("lastadsinfoshowmediation${agent.adType.name}", lastShowText)?.apply()
            }
        } catch (th: Throwable) {
            Log.e("CAS", "Catch Save last info of shown:" + th.javaClass.name, th)
        }
        try {
            current = this
            agent.log("Try show")
            agent.contentListener = this
            this.agent = agent
            sendAnalytics("TryShow", agent, true)
            agent.tryShowAd()
        } catch (th: Throwable) {
            Log.e("CAS", "Catch OnShow:" + th.javaClass.name, th)
            val errorMessage = th.message ?: th.javaClass.name
            // Any throw while starting the show counts as a failure with a 120000 ms retry delay.
            // Because current is assigned first, onShowFailed does not ignore it.
            onShowFailed(agent, errorMessage, 120000L)
        }
    }

    companion object {

        /**
         * A single static slot shared by all instances, which every lifecycle hook compares
         * against.
         */
        var current: FullScreenContent? = null

        /**
         * Runnables waiting for a full-screen show to end. Being a set, the same Runnable queued
         * twice runs once.
         */
        val pendingActions = HashSet<Runnable>()

        /**
         * Runs and empties the queue on demand, logging each throw so the remaining actions still
         * run.
         */
        fun runPendingActions() {
            if (pendingActions.isNotEmpty()) {
                pendingActions.forEach {
                    try {
                        it.run()
                    } catch (th: Throwable) {
                        Log.e("CAS", "Catch Resume action after ad closes:" + th.javaClass.name, th)
                    }
                }
                pendingActions.clear()
            }
        }
    }
}
