/*
 * Shows a Vungle banner through the mediation banner base class. requestAd starts a load through
 * VungleBannerLoader with this object as callback. onAdLoad then runs loadBanner, which fetches
 * the banner, makes a fresh RelativeLayout container returned by getView, sets pendingAttach and
 * reports onAdLoaded. The banner is added to that container only on the next resume. disposeAd
 * passes the banner to destroyMainThread and drops both references, and onDestroyMainThread tears
 * a VungleBanner down.
 */
package com.cleversolutions.adapters.vungle

import android.view.View
import android.widget.RelativeLayout
import com.adcolony.sdk.AppHelpers
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.vungle.warren.AdConfig
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import unnamed.VungleAdEventListener
import unnamed.VungleBannerConfig
import unnamed.VungleCallback
import unnamed.VungleBannerLoader

/**
 * Acts as both the loader callback and the ad event listener, so one object receives load results,
 * clicks and errors.
 */
class VungleBannerAdapter(val placementId: String, markup: String?) : BannerMediationAd(), VungleCallback, VungleAdEventListener {

    private val bidData: String? = null
    private var container: RelativeLayout? = null
    private var banner: VungleBanner? = null
    /**
     * True from a successful loadBanner until the next resume adds the banner to its container, so
     * the banner is added only once.
     */
    private var pendingAttach = false

    override fun getVersionInfo(): String = "6.11.0"

    override fun requestAd() {
        VungleBannerLoader.loadBanner(placementId, bidData, buildAdSize(), this)
    }

    override fun creativeId(placementId: String?) {}

    override fun getCreativeIdentifier(): String = placementId

    override fun getView(): View? = container

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(banner)
        // After this, getView returns null and resume finds no banner to attach.
        container = null
        banner = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only VungleBanner targets get the extra teardown; any other target goes only to the base
        // class.
        if (target is VungleBanner) {
            target.b(true)
            target.f = true
            target.k = null
        }
    }

    fun buildAdSize() : VungleBannerConfig {
        // Index 0 gives BANNER, 1 gives BANNER_LEADERBOARD and 2 gives VUNGLE_MREC; any other
        // value, for example 3 or -1, gives BANNER_SHORT.
        val size = when(loadedSizeIndex) {
            0 -> AdConfig.AdSize.BANNER
            1 -> AdConfig.AdSize.BANNER_LEADERBOARD
            2 -> AdConfig.AdSize.VUNGLE_MREC
            else -> AdConfig.AdSize.BANNER_SHORT
        }
        return VungleBannerConfig(size)
    }

    override fun resume() {
        super.resume()
        val ad = banner
        // container!! relies on loadBanner setting container together with pendingAttach;
        // disposeAd nulls banner, so after disposal this branch is skipped.
        if (ad != null && pendingAttach) {
            val parent = container!!
            ad.setAdVisibility(true)
            ad.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            parent.addView(ad)
            ad.d()
            pendingAttach = false
        }
    }

    fun loadBanner(forPlacement: String) {
        // A callback for another placement only logs a warning, and no load result is reported.
        if (forPlacement != placementId) {
            warning("Loaded wrong Ad format placement: $forPlacement")
            return
        }
        val size = buildAdSize()
        val newAd = VungleBannerLoader.getBanner(placementId, bidData, size, this)
        banner = newAd
        // A null banner stops here, before any container is made.
        if (newAd == null) return

        newAd.h = true
        val newContainer = RelativeLayout(context)
        newContainer.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        container = newContainer
        pendingAttach = true
        // Loaded is reported while the banner is still outside the container; resume adds it
        // later.
        onAdLoaded()
    }

    override fun onAdLoad(s: String) {
        try {
            // Any Throwable from loadBanner becomes a load failure carrying its text.
            loadBanner(s)
        } catch (e: Throwable) {
            onAdFailedToLoad(e.toString())
        }
    }

    override fun onAdLeftApplication(placementId: String) {
        // Do nothing
    }

    override fun onAdRewarded(s: String) {}
    override fun onAdEnd(placementId: String) {}
    override fun onAdEnd(placementId: String, wasSuccessfulView: Boolean, wasCallToActionClicked: Boolean) {}
    override fun onAdStart(placementId: String) {}
    override fun onAdViewed(placementId: String) {}

    override fun onAdClick(forPlacement: String) {
        // Only clicks for this adapter's placement are forwarded.
        if (forPlacement == placementId) {
            onAdClicked()
        }
    }

    override fun onError(forPlacement: String, exception: VungleException) {
        // Errors for other placements are ignored.
        if (forPlacement == placementId) {
            AppHelpers.reportVungleError(this, exception)
        }
    }

}
