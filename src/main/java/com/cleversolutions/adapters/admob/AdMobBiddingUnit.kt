/*
 * Runs an AdMob ad as a bid participant whose price is set through AdMobBridge rather than read
 * from the ad. prepareBid resets the prices, records the floor, and starts an agent of the
 * matching format with this unit as its load listener. While that agent loads,
 * AdMobBridge.processPrice can adjust currentPrice and price on this unit through a reference it
 * holds. onAdLoaded turns the resulting price into the bid, and onAdFailed picks the retry delay.
 * Construction posts BridgeUnitTask to the main thread.
 */
package com.cleversolutions.adapters.admob

import android.content.Context
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.ads.bidding.BidResponse
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.basement.CallScheduler
import com.google.android.gms.ads.AdRequest
import org.json.JSONObject

internal class AdMobBiddingUnit(
    format: Int,
    data: MediationInfo,
    val adUnitId: String,
    val requestBuilder: AdRequest.Builder
) : BidAdUnit(format, data, false) {

    /**
     * A value of -1.0 means no price has come through the bridge yet; prepareBid and reset restore
     * it.
     */
    var currentPrice = -1.0
    var price = 0.0
    var floorPrice = 0.0

    init {
        CallScheduler.postMain(BridgeUnitTask(this))
    }

    override fun onAdFailed(agent: MediationAdBase) {
        // Callbacks from any agent other than the current one are ignored.
        if (agent != this.agent) return
        super.onAdFailed(agent)
        val result = BidError(204, agent.error, null)
        // A short retry happens only when a positive price fell below the floor, for example
        // currentPrice 0.8 with floor 1.0 gives 10000 ms; an unknown price (-1.0) or one at or
        // above the floor gives 120000 ms.
        val nextRequestDelay = if (currentPrice > 0 && (currentPrice < floorPrice)) 10000L else 120000L
        onBidRequestFailed(result, nextRequestDelay)
    }

    override fun onAdLoaded(agent: MediationAdBase) {
        if (agent != this.agent) return
        startExpiry()
        var priceInfo = 0
        // A negative currentPrice means no price came through the bridge. The price then falls
        // back to 500.0, marked by priceAccuracy 2.
        if (currentPrice < 0.0) {
            agent.warning("Loaded with unknown price")
            price = 500.0
            priceInfo = 2
        }
        // With a known price, price keeps the value set by the bridge and priceAccuracy is 0.
        priceAccuracy = priceInfo
        bid = BidResponse(this.price)

        super.onAdLoaded(agent)
    }

    override fun prepareBid(context: Context, testMode: Int, adSettings: AdSettings, floor: String) {
        // A floor string that cannot be parsed counts as 0.0.
        floorPrice = floor.toDoubleOrNull() ?: 0.0
        currentPrice = -1.0
        price = 0.0

        // Formats other than 1, 2 and 4 throw NotImplementedError before any agent is attached.
        val agent = when (format) {
            1 -> AdMobBannerAgent(adUnitId, requestBuilder)
            2 -> AdMobInterstitialAgent(adUnitId, requestBuilder, true)
            4 -> AdMobRewardedAgent(adUnitId, requestBuilder)
            else -> throw NotImplementedError()
        }
        attachToManager(agent)
        // The listener is set before beginRequest so the load result returns here, where
        // onAdLoaded and onAdFailed ignore any agent but the current one.
        agent.loadListener = this
        agent.beginRequest()
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && agent?.isAdCached() == true
    }

    override fun createAgent(): MediationAdBase {
        // Precondition: prepareBid has set the agent and sendLoss has not cleared it.
        return agent!!
    }

    /**
     * A loss on a bid that has not expired keeps the loaded agent.
     */
    override fun sendLoss(reason: Int, price: Double) {
        // The expired agent is disposed and errors from disposal are swallowed. reset() then resets
        // the prices.
        if (isExpired()) {
            agent?.let {
                it.log("Ad has Expired")
                runCatching { it.disposeAd() }
                agent = null
            }
            reset()
        }
    }

    override fun reset() {
        currentPrice = -1.0
        price = 0.0
        super.reset()
    }

    /**
     * A win sends an empty JSON object to the listener; the win price is not used.
     */
    override fun sendWin(price: Double, listener: BidListener) {
        val json = JSONObject()
        listener.onBidSuccess(json)
    }
}
