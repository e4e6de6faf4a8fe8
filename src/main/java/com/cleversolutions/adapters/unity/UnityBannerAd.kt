/*
 * Wraps a Unity Ads BannerView as a mediation banner. requestAd defers to requestMainThread, and
 * its onRequestMainThread callback creates a view at the current size, stores it, attaches this
 * listener and starts loading. getView returns the stored view. A failed load and disposeAd both
 * pass the view to destroyMainThread and clear the field. onDestroyMainThread then destroys the
 * target when it is a BannerView.
 */
package com.cleversolutions.adapters.unity

import android.view.View
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.core.properties.SdkProperties

class UnityBannerAd(
    @JvmField val placementId: String
) : BannerMediationAd(), BannerView.IListener {

    @JvmField
    var bannerView: BannerView? = null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getCreativeIdentifier(): String {
        return placementId
    }

    override fun getVersionInfo(): String {
        return SdkProperties.getVersionName()
    }

    override fun getView(): View? {
        return bannerView
    }

    override fun onBannerClick(banner: BannerView?) {
        onAdClicked()
    }

    override fun onBannerFailedToLoad(banner: BannerView?, error: BannerErrorInfo?) {
        // The failed view is released before the failure is reported, so getView returns null
        // afterwards. A null error is reported as "Unknown error" with 0. NO_FILL maps to "No
        // Fill" with 3, and any other code passes the SDK message with 0.
        destroyMainThread(bannerView)
        bannerView = null
        if (error == null) onAdFailedToLoad("Unknown error", 0)
        else when (error.errorCode) {
            BannerErrorCode.NO_FILL -> onAdFailedToLoad("No Fill", 3)
            else -> onAdFailedToLoad(error.errorMessage, 0)
        }
    }

    override fun onBannerLoaded(banner: BannerView?) {
        onAdLoaded()
    }

    override fun onBannerLeftApplication(banner: BannerView?) {
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerView) {
            target.destroy()
        }
    }

    override fun onRequestMainThread() {
        val view = BannerView(findActivity(), placementId, UnityBannerSize(size.width, size.height))
        bannerView = view
        view.setListener(this)
        view.load()
    }

    override fun requestAd() {
        requestMainThread()
    }
}
