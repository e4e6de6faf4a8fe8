/*
 * Wraps a Dorlebex banner view as a mediation banner. Each request builds a new view on the main
 * thread and starts its presenter loading. b() shows the loaded view and reports success, and i()
 * turns failures into load errors. failureCount and loadPending are shared by these paths, and
 * every call on the presenter or the inner web view holds the view's monitor.
 */
package com.cleversolutions.adapters.dorlebex

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.dorlebex.sdk.api.DorlebexSDK

class DorlebexBannerAd : BannerMediationAd(), com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener {

    private var bannerView: com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView? = null
    /**
     * Counts failures in a row. b() resets it to 0, and the second failure makes i() dispose the
     * ad.
     */
    private var failureCount = 0
    /**
     * Set by each request, so i() reports at most one failure for that request.
     */
    private var loadPending = false

    override fun b() {
        failureCount = 0
        // With no view there is nothing to show, so the success path reports a failure instead.
        val view = bannerView ?: return onAdFailedToLoad("Ad loaded but view is null", 0, 120f)
        view.setActivity(context as? Activity)
        view.layoutParams = createLayoutParams()
        view.setBackgroundColor(Color.TRANSPARENT)
        // Calls on view.presenter hold the view's lock, as everywhere else in this class.
        synchronized(view) {
            view.presenter.show(view.webView)
        }
        onAdLoaded()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? = bannerView

    override fun getVersionInfo(): String {
        return DorlebexSDK.getSDKVersion()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val view = com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView(context)
        view.setActivity(context as? Activity)
        view.setBannerPosition(com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.BannerPosition.BOTTOM_CENTER)
        view.setDorlebexBannerListener(this@DorlebexBannerAd)
        bannerView = view
        loadPending = true

        // A presenter already in SHOWING state needs no new load, so success is reported at once.
        val isShowing = synchronized(view) {
            view.presenter.state == com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter.BannerState.SHOWING
        }
        if (isShowing) {
            onAdLoaded()
            return
        }

        synchronized(view) {
            view.presenter.load(view.webView)
        }
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target !is com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView) return
        target.setDorlebexBannerListener(null)
        synchronized(target) {
            val htmlView = target.webView
            // Detach and destroy the inner view, always dropping the reference
            try {
                htmlView.removeView(htmlView.d_3)
                htmlView.d_3.destroy()
            } catch (e: Exception) {
            } finally {
                htmlView.d_3 = null
            }
        }
    }

    override fun i(message: String?) {
        if (loadPending) {
            loadPending = false
            failureCount++
            if (failureCount < 2) {
                onAdFailedToLoad(message, 0)
            } else {
                disposeAd()
                failureCount = 0
                onAdFailedToLoad("Session ignored", 0, 560f)
            }
        }
    }
}
