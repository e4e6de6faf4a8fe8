/*
 * Loads one Pangle express banner for a mediation slot and hands its rendered view to the
 * mediation base class. requestAd builds a one-ad slot sized from loadedSizeIndex and asks the SDK
 * for a banner. onNativeExpressAdLoad renders the first returned ad and registers this object as
 * its interaction listener. Only onRenderSuccess stores the view and reports onAdLoaded, so
 * getView returns null until rendering finishes and again after disposeAd.
 */
package com.cleversolutions.adapters.pangle

import android.view.View
import com.adcolony.sdk.AppHelpers
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.cleversolutions.ads.mediation.BannerMediationAd

class PangleBannerAd(
    @JvmField val unitId: String,
    extra: String?
) : BannerMediationAd(), TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    @JvmField
    val bid: String? = null

    @JvmField
    var view: View? = null

    override fun disposeAd() {
        super.disposeAd()
        view = null
    }

    override fun getCreativeIdentifier(): String {
        return unitId
    }

    override fun getVersionInfo(): String {
        return TTAdSdk.getAdManager().sdkVersion
    }

    override fun getView(): View? {
        return view
    }

    override fun onAdClicked(view: View?, type: Int) {
        onAdClicked()
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onError(code: Int, message: String?) {
        // The SDK message is sent with the code appended: code 3 with message "x" becomes "x Code:
        // 3". Code -16 passes 5F as the second argument, and every other code passes -1F.
        onAdFailedToLoad("$message Code: $code", if (code == -16) 5F else -1F)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null or empty list triggers no loaded or failed report from this method.
        if (!ads.isNullOrEmpty()) {
            ads[0].render()
            ads[0].setExpressInteractionListener(this)
        }
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        AppHelpers.reportPangleError(this, code, message)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        this.view = view
        onAdLoaded()
    }

    override fun onAdDismiss() {
    }

    override fun requestAd() {
        val slotBuilder = AdSlot.Builder()
            .setCodeId(unitId)
            .setNativeAdType(1)
            .setAdCount(1)
            .withBid(bid)

        // Size index 2 requests a 300x250 view, and every other index requests 320x50.
        if (loadedSizeIndex == 2) {
            slotBuilder.setExpressViewAcceptedSize(300F, 250F)
        } else {
            slotBuilder.setExpressViewAcceptedSize(320f, 50f)
        }
        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(slotBuilder.build(), this)
    }
}
