// Stand-in for the price line items of an AdMob mediation group (Google Mobile Ads, not served here):
// while an ad of a bidding unit loads, AdMob hands the price bridge the parameter of the line item it
// reached, {"cpm": .., "next": ..}. Here that line item is priced one above the unit's floor and the
// next one half above it, as the bid stand-ins price one above the floor.
package com.google.android.gms.ads

import com.cleversolutions.adapters.admob.AdMobBridge
import org.json.JSONObject

internal object PriceLineItem {

    /** Hands the bridge the line item for the format's bidding unit: false when the bridge stops the request. */
    @JvmStatic
    fun passes(format: Int): Boolean {
        val unit = when (format) {
            1 -> AdMobBridge.bannerRef
            2 -> AdMobBridge.rectRef
            4 -> AdMobBridge.leaderRef
            else -> null
        }?.get() ?: return true
        val parameter = JSONObject().put("cpm", unit.floorPrice + 1.0).put("next", unit.floorPrice + 0.5)
        return !AdMobBridge.processPrice(parameter.toString(), format)
    }
}
