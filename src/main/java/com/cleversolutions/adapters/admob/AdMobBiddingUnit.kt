package com.cleversolutions.adapters.admob

import android.content.Context
import com.cleversolutions.ads.bidding.c
import com.cleversolutions.ads.bidding.d
import com.cleversolutions.ads.g
import com.cleversolutions.ads.mediation.i
import com.cleversolutions.ads.mediation.l
import com.cleversolutions.internal.bidding.`zc$a`
import com.google.android.gms.ads.AdRequest
import org.json.JSONObject

internal class AdMobBiddingUnit(
    format: Int,
    data: l,
    val adUnitId: String,
    val requestBuilder: AdRequest.Builder
) : d(format, data, false) {

    var currentPrice = -1.0
    var price = 0.0
    var floorPrice = 0.0

    /**
     * The init block schedules BridgeUnitTask for this unit as soon as the unit is built.
     */
    init {
        com.cleversolutions.basement.c.c(BridgeUnitTask(this))
    }

    override fun b(agent: i) {
        // Callbacks from any agent other than the current f_3 are ignored.
        if (agent != f_3) return
        super.b(agent)
        val result = com.cleversolutions.ads.bidding.b(204, agent.getError(), null)
        // A retry comes after 10 s when a known price fell below the floor, otherwise after 120 s.
        // For example, currentPrice 0.4 with floorPrice 1.0 gives 10000.
        val nextRequestDelay = if (currentPrice > 0 && (currentPrice < floorPrice)) 10000L else 120000L
        r(result, nextRequestDelay)
    }

    override fun g(agent: i) {
        if (agent != f_3) return
        z()
        var priceInfo = 0
        // A negative currentPrice means no price came through the bridge. The price then falls
        // back to 500.0, marked by j_3 = 2.
        if (currentPrice < 0.0) {
            agent.warning("Loaded with unknown price")
            price = 500.0
            priceInfo = 2
        }
        j_3 = priceInfo
        e = com.cleversolutions.ads.bidding.a(this.price)

        super.g(agent)
    }

    override fun h(context: Context, type: Int, adSettings: g, floor: String) {
        // A floor that is not numeric becomes 0.0. The prices are reset before every request.
        floorPrice = floor.toDoubleOrNull() ?: 0.0
        currentPrice = -1.0
        price = 0.0

        val agent = when (b_3) {
            1 -> AdMobInterstitialAgent(adUnitId, requestBuilder, true)
            2 -> AdMobBannerAgent(adUnitId, requestBuilder)
            4 -> AdMobRewardedAgent(adUnitId, requestBuilder)
            else -> throw NotImplementedError()
        }
        p(agent)
        agent.setLoadListener(this)
        agent.beginRequest()
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && f_3?.isAdCached() == true
    }

    override fun n(): i {
        return f_3!!
    }

    override fun x(level: Int, cpm: Double) {
        // The expired agent is disposed and errors from disposal are swallowed. w() then resets
        // the prices.
        if (q()) {
            f_3?.let {
                it.log("Ad has Expired")
                runCatching { it.disposeAd() }
                f_3 = null
            }
            w()
        }
    }

    override fun w() {
        currentPrice = -1.0
        price = 0.0
        super.w()
    }

    override fun y(priceLevel: Double, listener: c) {
        val json = JSONObject()
        (listener as `zc$a`).e(json)
    }
}
