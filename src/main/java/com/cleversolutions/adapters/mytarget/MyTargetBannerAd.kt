/*
 * Wraps a MyTargetView banner for the mediation base, loading it with a bid's ad markup when one
 * exists. requestAd reports loaded at once when the base already says ready. Otherwise it moves to
 * the main thread, where any old view is destroyed and a new one is set up with slot, size,
 * listener and user targeting, stored in bannerView, and loaded. Listener callbacks pass on load,
 * no-ad and click. A no-ad result or disposal releases the view through destroyMainThread, and the
 * bid's win notice is sent from resume.
 */
package com.cleversolutions.adapters.mytarget

import android.view.View
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.my.target.ads.MyTargetView

/**
 * BannerAd Wrapper for MyTarget Mediation
 */
class MyTargetBannerAd(
    private val slotId: Int,
    private val bid: MyTargetBidAd?
) : BannerMediationAd(), MyTargetView.b {
    private var bannerView: MyTargetView? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? = bannerView

    override fun getVersionInfo() = "5.15.0"

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? MyTargetView)?.a()
    }

    override fun requestAd() {
        // Avoids reloading a banner that is already ready; the existing view is reported as loaded
        // again.
        if (isAdReady()) {
            onAdLoaded()
            return
        }

        requestMainThread()
    }

    override fun resume() {
        super.resume()
        bid?.sendWinNotice()
    }

    override fun onRequestMainThread() {
        val context = contextService.getContext()

        try {
            // Destroying the previous view is best-effort: any Throwable is logged as a warning,
            // and the new load still goes ahead.
            bannerView?.a()
        } catch (e: Throwable) {
            warning("Destroy view: $e")
        }

        // The size is picked from the requested height: 250 takes b, 90 takes c, and 50 takes a.
        val adSize = when {
            size.height > 249 -> MyTargetView.a.b
            size.height > 89 -> MyTargetView.a.c
            else -> MyTargetView.a.a
        }

        val view = MyTargetView(context)
        view.setSlotId(slotId)
        view.setAdSize(adSize)
        view.setRefreshAd(false)
        view.setMediationEnabled(false)
        view.setListener(this)
        view.layoutParams = createLayoutParams()

        val targeting = view.customParams
        targeting.f(AndroidAdsHolder.userTargeting.userId)
        // Gender values 1 and 2 pass through unchanged; every other value, such as 0, is sent as
        // -1.
        targeting.h(
            when (AndroidAdsHolder.userTargeting.gender) {
                1 -> 1
                2 -> 2
                else -> -1
            }
        )
        bannerView = view

        // With ad markup from the bid, the bid id is set on b before loading; with no bid or no
        // markup, the view loads without it.
        val adm = bid?.getAdm()
        if (adm != null) {
            log("Load with bid: $adm")
            view.b.setBidId(adm)
            view.b.setRefreshAd(false)
            view.c()
        } else {
            view.c()
        }
    }

    override fun onLoad(myTargetView: MyTargetView) {
        onAdLoaded()
    }

    override fun onNoAd(reason: String, myTargetView: MyTargetView) {
        destroyMainThread(bannerView)
        bannerView = null
        onAdFailedToLoad(reason)
    }

    override fun onClick(myTargetView: MyTargetView) {
        onAdClicked()
    }

    override fun onShow(myTargetView: MyTargetView) {
    }
}
