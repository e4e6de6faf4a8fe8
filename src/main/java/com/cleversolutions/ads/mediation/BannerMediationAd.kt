/*
 * Base for banner ads that picks a standard banner size fitting inside the configured AdSize,
 * tracks whether refresh is paused, and marks itself overpriced when its Waterfall manager has a
 * positive priority. beginRequest sets that flag before the base request runs. isAdCached also
 * needs a non-null view from getView. pause and resume go through hideAd and showAd. Layout
 * helpers center the view at the size's pixel dimensions, and onDestroyMainThread removes the view
 * from its parent.
 */
package com.cleversolutions.ads.mediation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdSize
import com.cleversolutions.internal.mediation.Waterfall
import java.util.concurrent.atomic.AtomicBoolean

abstract class BannerMediationAd @JvmOverloads constructor(
    refreshable: Boolean = true
) : MediationAdBase() {

    var refreshable = refreshable
    /**
     * Atomic so setRefreshTimerPause can change it from any thread.
     */
    internal var refreshPaused = AtomicBoolean(false)

    /**
     * -1 means no standard size has been chosen yet; only findClosestSize sets it.
     */
    var loadedSizeIndex: Int = -1

    var isOverpriced: Boolean = false

    var size: AdSize = AdSize.BANNER
    /**
     * Alias of size, so writing loadedSize also replaces size.
     */
    var loadedSize: AdSize
        get() = size
        set(value) {
            size = value
        }

    final override fun beginRequest() {
        // True only when the manager is a Waterfall with priority above zero; any other manager,
        // or null, gives false. It is set before super.beginRequest so it holds for the whole
        // request.
        isOverpriced = (manager as? Waterfall)?.run { priority > 0 } ?: false
        super.beginRequest()
    }

    override fun requestAd() {}

    fun onAdWrongSize() {}

    fun setRefreshTimerPause(paused: Boolean) {
        refreshPaused.set(paused)
    }

    @WorkerThread
    open fun impressionComplete() {}

    override fun onAdShown() {

    }

    override fun onAdClosed() {

    }

    override fun showFailed(error: String) {
        onAdFailedToLoad(error)
    }

    @WorkerThread
    fun validateSize(): Boolean {
        // Once a size index is chosen, validation skips the search.
        return if (loadedSizeIndex > -1) {
            true
        } else {
            // Candidates are indexed 0, 1 and 2. For a max of 728x90, both 320x50 and 728x90 fit,
            // and the larger area wins, so the index is 1.
            findClosestSize(
                Point(320, 50), Point(728, 90), Point(300, 250)
            ) >= 0
        }
    }

    @WorkerThread
    fun findClosestSize(vararg list: Point): Int {
        var result = -1
        var closestSize: Point? = null
        list.forEachIndexed { index, item ->
            if (size.maxWidth >= item.x && size.maxHeight >= item.y
                && (closestSize == null
                        || closestSize!!.x * closestSize!!.y <= item.x * item.y)
            ) {
                closestSize = item
                result = index
            }
        }
        // loadedSizeIndex changes only when some candidate fits; otherwise it keeps its old value
        // and -1 is returned. For a max of 320x250, 320x50 (area 16000) and 300x250 (area 75000)
        // fit, so the result is 2.
        closestSize?.let { loadedSizeIndex = result }
        return result
    }

    open fun onRefreshed(): Float {
        return 0f
    }

    abstract fun getView(): View?

    @WorkerThread
    override fun isAdCached(): Boolean {
        // A null view counts as not cached even when the base reports a cached ad.
        return super.isAdCached() && getView() != null
    }

    @MainThread
    override fun showAd() {

    }

    @MainThread
    open fun hideAd() {

    }

    @MainThread
    open fun pause() {
        hideAd()
    }

    fun detachView() {

    }

    fun detachView(view: View) {

    }

    @MainThread
    open fun resume() {
        showAd()
    }

    fun createLayoutParams(): RelativeLayout.LayoutParams {
        // Width and height come from size converted to pixels through context, centered on both
        // axes of the parent RelativeLayout.
        return RelativeLayout.LayoutParams(size.widthPixels(context), size.heightPixels(context)).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
    }

    fun createWrapContentParams(): RelativeLayout.LayoutParams {
        // Returns the same fixed-size centered params as createLayoutParams.
        return createLayoutParams()
    }

    @MainThread
    override fun onDestroyMainThread(target: Any) {
        // A target that is not a View is ignored, and a view without a ViewGroup parent is left as
        // it is.
        val adView = target as? View ?: return
        val holder = adView.parent as? ViewGroup
        if (holder != null) {
            holder.removeView(adView)
            log("View removed from parent on Destroy")
        }
    }
}
