/*
 * Walks the manager's bidItems in order and starts a bid for at most one unit per run. nextIndex
 * persists between runs, so each run resumes where the last one stopped. When an adapter still has
 * to initialize, the task subscribes, returns, and gets re-posted by onMediationInitialized. Once
 * every unit has been handled, the manager's current task sorts filled bids and asks the
 * controller to resolve the auction.
 */
package com.cleversolutions.internal.bidding

import androidx.annotation.WorkerThread
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.mediation.MediationInitListener
import com.cleversolutions.ads.mediation.NetworkInitializer
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.mediation.MediationAdapters
import com.cleversolutions.internal.mediation.RequestTimeout
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BiddingTask(manager: BidManager) : Runnable, MediationInitListener {

    /**
     * This is advanced before a unit is checked, so skipped units are not revisited. It is stepped
     * back only while waiting for adapter init, so that unit is retried.
     */
    @JvmField
    var nextIndex = 0
    /**
     * Set when any unit already has a cached ad; it triggers the sort and dispatch before
     * resolveAuction.
     */
    @JvmField
    var bidFilled = false
    /**
     * A weak reference, so this task does not keep the manager alive; run exits if the manager is
     * gone.
     */
    @JvmField
    val managerRef = WeakReference(manager)
    @JvmField
    val timeoutTask = RequestTimeout()

    fun reportCpm(cpm: Double) {
        // Passes a cached unit's cpm to the controller as the request floor.
        managerRef.get()?.getController()?.setRequestFloor(cpm)
    }

    @WorkerThread
    override fun onMediationInitialized(initializer: NetworkInitializer) {
        // Re-posts this same instance, so run continues at the unit that waited for init.
        CallScheduler.postWorker(this)
    }

    @WorkerThread
    override fun run() {
        val manager = managerRef.get() ?: return
        while (nextIndex < manager.bidItems.size) {
            // Cancels the previous unit's timeout before the next unit is considered.
            timeoutTask.cancel()
            // If the scheduler is not ready, the loop stops with nextIndex unchanged.
            if (!CallScheduler.runWhenReady(this)) {
                manager.setStatus("Request was postponed.", true)
                return
            }
            var unit: BidAdUnit? = null
            try {
                unit = manager.bidItems[nextIndex]
                // Stops without advancing, so the same unit is checked again on the next run.
                if (unit.currStatus == 2) {
                    return
                }
                nextIndex++
                if (!unit.isRequestAllowed()) {
                    manager.logWithNetwork(
                        "The delay before request has not yet passed.",
                        unit.network,
                        true
                    )
                    continue
                }
                //-------------------
                // Bid is already filled
                if (unit.isAdCached()) {
                    manager.logWithNetwork("Bid already filled", unit.network, true)
                    reportCpm(unit.cpm)
                    bidFilled = true
                    continue
                }

                //-------------------
                // Min cpm allowed for request
                val floorCpm = manager.floorCpm
                // The first item is never floor-skipped. Later ones are skipped when resultCpm is
                // 20% above floor or less: resultCpm 1.0 with floor 1.25 skips, since 1.2 < 1.25.
                if (nextIndex > 1) {
                    val lastCpm = unit.resultCpm
                    if (lastCpm > 0 && lastCpm * 1.2 < floorCpm) {
                        manager.logWithNetwork("Skipped with floor: $floorCpm", unit.network, false)
                        continue
                    }
                }

                //-------------------
                // Need Finish initialize
                val adapter = MediationAdapters.getAdapter(unit.network)
                // Units without a registered adapter are skipped silently.
                if (adapter == null) {
                    continue
                } else when (adapter.state) {
                    // State 0 falls through to the request below.
                    0 -> {
                    }
                    1, 2 -> {
                        // Undoes the increment so this unit is retried once the init callback
                        // re-posts the task.
                        nextIndex--
                        adapter.subscribeOnInit(this)
                        adapter.initialize()
                        return
                    }
                    else -> {
                        manager.logWithNetwork(
                            "Skipped. Not initialized: ${adapter.errorMessage}",
                            unit.network,
                            true
                        )
                        continue
                    }
                }

                //-------------------
                // Do request
                manager.logWithNetwork("Begin request", unit.network, true)

                //-------------------
                // Prepare Observers
                unit.managerRef = managerRef
                // The timeout is armed before prepareBid, and the next loop iteration cancels it.
                timeoutTask.startTimeout(unit, 10L)
                manager.dispatchStatus(unit)

                //-------------------
                // Start Bidding
                unit.prepareBid(
                    ServiceLocator.contextService.getContext(),
                    if (MediationAdapters.demoAdMode == true) 1 else 0,
                    AndroidAdsHolder.settings,
                    DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    ).format(floorCpm)
                )
                // Only one request is started per run, and nextIndex already points past this
                // unit.
                return
            } catch (e: Throwable) {
                // The unit is still null only if fetching it threw. Otherwise the unit is marked
                // failed, and the loop goes on with the next index.
                if (unit == null) {
                    manager.logError(e.toString())
                } else {
                    manager.logNetworkError(e.toString(), unit.network)
                    unit.onRequestFailed(360000L, 3)
                }
            }
        }

        // All bid items processed
        val controller = manager.getController() ?: return
        // Only the task registered as biddingTask finishes the auction; any other instance just
        // logs.
        if (this == manager.biddingTask) {
            manager.biddingTask = null
            if (bidFilled) {
                // The manager also acts as the comparator; the first item after sorting is
                // dispatched to the controller.
                manager.bidItems.sortWith(manager)
                controller.dispatchStatus(manager.bidItems[0])
            }
            // Runs whether or not any bid was filled.
            controller.resolveAuction()
        } else {
            manager.logError("Bidding request done Task mismatch")
        }
    }
}
