/*
 * Banner manager for one ad size that keeps a queue of weakly held containers waiting for ads.
 * loadIntoContainer either shows a ready banner at once or queues the container and starts a
 * request. onLoadSuccess serves the first valid queued container, while onLoadFailed passes the
 * failure, or the owner's last page ad, to the waiting containers through processQueue. showAd
 * wraps the ad in a BannerContent and hands display to the main thread, starting the next request
 * when asked and containers still wait.
 */
package com.cleversolutions.internal.mediation

import android.util.Log

import androidx.annotation.WorkerThread

import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.content.BannerContent
import com.cleversolutions.lastpagead.LastPageAdView

import java.lang.ref.WeakReference

class BannerManager(type: AdType, settings: AdsSettingsData, waterFallIds: IntArray, @JvmField val adSize: AdSize)
    : AdManager(type, settings, waterFallIds, adSize) {

    /**
     * Containers waiting for a banner, held weakly so a discarded view can be collected; cleared
     * references are skipped or pruned when the queue is walked.
     */
    @JvmField
    val loadQueue = arrayListOf<WeakReference<AdContainer>>()

    /**
     * After the base handling, containers that still match get the owner's last page ad and stay
     * queued; without one, each is told of the error.
     */
    override fun onLoadFailed(status: Int) {
        super.onLoadFailed(status)
        val cause = AdError(status)
        val lastPage = getOwner()?.lastPageAd
        if (lastPage != null) processQueue(0, cause, lastPage) else processQueue(0, cause)
    }

    /**
     * Moves containers that were waiting on the replaced manager into this one by loading each
     * again, then empties the old queue.
     */
    override fun onManagerUpdated(old: AdManager) {
        if (old is BannerManager) {
            val bannerManager: BannerManager = old
            for (item in bannerManager.loadQueue) {
                val container = item.get() ?: continue
                loadIntoContainer(container, null)
            }
            bannerManager.loadQueue.clear()
        }
    }

    override fun getAdTypeName() = "Banner${adSize}"

    /**
     * Serves at most one container per successful load: cleared references are skipped, containers
     * whose size or manager no longer match are dropped with onRemovedFromQueue, and the first
     * valid one gets the selected ad.
     */
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        while (loadQueue.isNotEmpty()) {
            val container = loadQueue.removeFirst().get()
            if (container == null) continue
            if (container.size != adSize || container.manager != getOwner()) {
                logWarning("Invalid view removed from queue with size ${container.size} and manager ${container.manager?.getManagerId()}")
                container.onRemovedFromQueue()
                continue
            }
            val ad = selectAd(outsideManager = true)
            if (ad is BannerMediationAd) {
                // With loadNext true another request starts if more containers still wait.
                showAd(ad, container, true)
                return
            }
            logWarning("Loaded invalid banner")
            // The container waits in the queue for the next loaded ad.
            loadQueue.add(0, WeakReference(container))
            return
        }
        logMessage("Loaded but listener of Banner Container is not found")
    }

    /**
     * Restarts loading only while some container is still waiting.
     */
    override fun retryRequest() {
        if (loadQueue.isNotEmpty())
            startRequest()
    }

    /**
     * @mode 0 - Drop views that were cleared or no longer match this size and manager; show the last page ad
     * in the rest, or notify them of the failure and drop those that stop waiting.
     * 1 - Remove cleared views and views with the matched size.
     * 2 - Remove cleared views and the matched view.
     * @targets mode 0 - failedCause, lastPageAd(optional). mode 1 - size. mode 2 - matched view
     */
    @WorkerThread
    fun processQueue(mode: Int, vararg targets: Any) {
        // Compacts the queue in place: i walks the original items and index is where the next kept
        // item goes, so kept items keep their order.
        var index = 0
        var i = 0
        // The length is read once before the walk, and the loop reads only positions below it.
        val lastQueueItem = loadQueue.size
        if (lastQueueItem > 0) do {
            val next = i++
            val item = loadQueue[next]
            val container = item.get()
            val condition = when (mode) {
                0 -> {
                    container == null
                            || container.size != adSize
                            || container.manager != getOwner()
                            || (if (targets.size > 1) {
                        // Reached only for live containers that still match; they get the last
                        // page ad and always stay queued.
                        showLastPage(targets[1] as LastPageAdContent, container, false)
                        false
                    } else {
                        container.onAdFailedToLoad(targets[0] as AdError)
                        // Without a last page ad the container receives the error and is dropped
                        // unless it still reports a pending load.
                        !container.isLoadPending()
                    })
                }
                1 -> {
                    container == null || container.size == targets[0]
                }
                2 -> {
                    container == null || container == targets[0]
                }
                else -> false
            }
            // If the condition is false, keep this queue item
            if (!condition) {
                if (index != next) {
                    loadQueue[index] = item
                }
                index++
            }
        } while (i < lastQueueItem)
        // Removes the leftover tail from the end backwards so earlier positions do not shift.
        // Example, mode 2 targeting B on [cleared, B, C]: only C is kept and moved to position 0,
        // then positions 2 and 1 are removed, leaving [C].
        if (index < loadQueue.size && index <= loadQueue.lastIndex)
            for (i2 in loadQueue.lastIndex downTo index) {
                loadQueue.removeAt(i2)
            }
    }

    @WorkerThread
    fun showLastPage(content: LastPageAdContent, container: AdContainer, loadNext: Boolean) {
        // Wraps the last page content in a view sized like the container and shows it like any
        // other banner.
        val lastPageAd = LastPageAdView(container.context, content, waterfall, container.size)
        showAd(lastPageAd, container, loadNext)
    }

    @WorkerThread
    fun showAd(ad: BannerMediationAd, container: AdContainer, loadNext: Boolean) {
        // A banner without a view is reported as a failed request and disposed, and the container
        // is loaded again, which may queue it.
        if (ad.getView() == null) {
            ad.warning("Show failed: view is Null")
            ad.message = "View is Null"
            ad.onRequestFailed(120000L, 3)
            ad.safeDisposeAd()
            loadIntoContainer(container, null)
            return
        }

        // The BannerContent becomes the ad's content listener before the show task is posted
        // through CallScheduler.postMain.
        val impression = BannerContent(ad, this, null)
        ad.contentListener = impression
        CallScheduler.postMain(ShowTask(container, impression, this))
        if (loadNext && loadQueue.isNotEmpty())
            startRequest()
    }

    @WorkerThread
    fun loadIntoContainer(container: AdContainer, completedContent: BannerContent?) {
        // Takes this container, and any cleared entries, out of the queue first so it is not
        // queued twice.
        processQueue(2, container)
        // A mismatched size or manager returns without queueing the container.
        if (container.size != adSize) {
            logWarning("Try load not match ad size")
            return
        }
        val owner = getOwner()
        if (owner == null || container.manager != owner) {
            logWarning("Try load not match mediation manager")
            return
        }
        // Marks the previous impression complete; a failure there is only logged, so loading
        // continues.
        if (completedContent != null) {
            try {
                completedContent.agent.impressionComplete()
            } catch (e: Throwable) {
                completedContent.agent.warning("Impression complete: $e")
            }
        }
        // With banners disabled the container still waits in the queue and receives the error.
        if (!owner.isEnabled(AdType.Banner)) {
            logWarning("Load Banner Ad canceled. Banner placement is disabled.")
            loadQueue += WeakReference(container)
            container.onAdFailedToLoad(AdError(1002))
            return
        }

        // A ready banner is shown at once; if showing throws, the container falls through to the
        // queue.
        val ad = selectAd(outsideManager = true)
        if (ad is BannerMediationAd) {
            try {
                showAd(ad, container, loadNext = false)
                return
            } catch (e: Throwable) {
                Log.e("CAS", "Catch Banner impression error:$e", e)
            }
        }
        loadQueue += WeakReference(container)
        container.context?.let { contextRef = WeakReference(it) }
        // A last page ad is shown only if the container has no ad yet, and loadNext true then
        // starts a request for the queued containers.
        if (!container.isAdLoaded()) {
            try {
                val lastPage = owner.lastPageAd
                if (lastPage != null) {
                    showLastPage(lastPage, container, true)
                    return
                }
            } catch (e: Throwable) {
                Log.e("CAS", "Catch Banner LastPage impression error:$e", e)
            }
        }
        // Otherwise the state is reset and a new request begins.
        resetState()
        startRequest()
    }

}
