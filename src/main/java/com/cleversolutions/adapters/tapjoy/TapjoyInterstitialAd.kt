/*
 * Adapts the Tapjoy placement for the zone given at construction to the mediation base class as an
 * interstitial. The content ready, show and dismiss callbacks map to loaded, shown and closed.
 * Request failures map to load failures, and video errors map to show failures. Purchase and
 * reward requests are ignored.
 */
package com.cleversolutions.adapters.tapjoy

import com.cleversolutions.ads.mediation.MediationAdBase
import com.tapjoy.TJActionRequest
import com.tapjoy.TJPlacement
import com.tapjoy.internal.et
import unnamed.gc0
import unnamed.tb0
import unnamed.wb0
import unnamed.yb0

class TapjoyInterstitialAd(zone: String) : MediationAdBase(), wb0, yb0 {

    @JvmField
    var placement: TJPlacement

    init {
        // A null placement makes the constructor throw "Placement not found", so a bad zone fails
        // before any request is made.
        placement = et.a()
            .a(
                zone, this
            ) ?: throw Exception("Placement not found")
        placement.d = this
    }

    override fun getVersionInfo(): String {
        return gc0.b()
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && placement.d()
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        onAdClosed()
    }

    override fun onContentReady(placement: TJPlacement?) {
        onAdLoaded()
    }

    override fun onContentShow(placement: TJPlacement?) {
        onAdShown()
    }

    override fun onPurchaseRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) {
    }

    override fun onRequestFailure(
        placement: TJPlacement?,
        error: tb0
    ) {
        onAdFailedToLoad(error.b)
    }

    /**
     * A successful request does not report loaded; that happens in onContentReady. When
     * placement.c() returns false, the request is reported as "No fill" instead.
     */
    override fun onRequestSuccess(placement: TJPlacement?) {
        if (!this.placement.c()) {
            onAdFailedToLoad("No fill")
        }
    }

    override fun onRewardRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        itemId: String?,
        itemAmount: Int
    ) {
    }

    override fun onVideoError(placement: TJPlacement?, message: String?) {
        // A null message is reported as "Internal".
        showFailed(message ?: "Internal")
    }

    override fun requestAd() {
        gc0.d(findActivity())
        placement.e()
    }

    override fun showAd() {
        gc0.d(findActivity())
        placement.g()
    }
}
