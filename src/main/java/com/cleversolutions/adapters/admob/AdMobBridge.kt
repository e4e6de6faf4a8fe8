/*
 * Lets price text steer an AdMobBiddingUnit, which is found through one of three weak references
 * chosen by format type. processPrice reads a JSON cpm and an optional next value. Across
 * successive calls it steps the unit's currentPrice and price down, and it returns true once the
 * price is below the unit's floor. createBannerView applies this to the banner unit and returns an
 * empty LinearLayout only in that case. Because the references are weak, the bridge does not keep
 * a unit alive.
 */
package com.cleversolutions.adapters.admob

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import org.json.JSONObject
import java.lang.ref.WeakReference

@Suppress("unused")
object AdMobBridge {

    /**
     * Slots for types 1, 2 and 4; an unset or cleared slot makes processPrice return false.
     */
    internal var bannerRef: WeakReference<AdMobBiddingUnit>? = null
    internal var rectRef: WeakReference<AdMobBiddingUnit>? = null
    internal var leaderRef: WeakReference<AdMobBiddingUnit>? = null

    val noFillError = AdError(3, "No Fill", "com.cleveradssolutions")

    @JvmStatic
    fun processPrice(text: String?, type: Int): Boolean {
        val ref = when (type) {
            1 -> bannerRef
            2 -> rectRef
            4 -> leaderRef
            else -> null
        }
        val unit = ref?.get() ?: run {
            Log.w("CAS", "Admob Bridge not found ad unit")
            return false
        }
        val agent = unit.agent
        if (agent == null) {
            Log.e("CAS", "Admob Bridge ${unit.adUnitId} Request processing but Agent are Null")
            return false
        }

        var cpm = -1.0
        var nextPrice = -1.0
        // Text that is null, not JSON, or fails to parse leaves cpm at -1.0.
        text?.apply {
            // JSON is accepted with or without a leading byte order mark
            var isJson = false
            if (isNotEmpty() && this[0] == '{') {
                isJson = true
            } else if (startsWith("\ufeff{")) isJson = true
            if (isJson) {
                try {
                    val json = JSONObject(this)
                    cpm = json.optDouble("cpm", -1.0)
                    nextPrice = json.optDouble("next", -1.0)
                } catch (e: Throwable) {
                    agent.warning("Parameter parse failed: $e")
                }
            }
        }

        // Without a cpm, a unit that has no earlier price stops here; otherwise the gap between
        // currentPrice and price is doubled and subtracted from both. Example: currentPrice 4.0
        // and price 3.0 give a difference of 2.0, so they become 2.0 and 1.0.
        if (cpm < 0) {
            if (unit.currentPrice < 0) {
                agent.log("No price, proceed to the next step.")
                return false
            }
            // Force next lower price
            val nextPriceDiff = (unit.currentPrice - unit.price) * 2.0
            unit.currentPrice -= nextPriceDiff
            unit.price -= nextPriceDiff
        } else {
            when {
                // On the first price with a positive next, price is the midpoint of the two: cpm
                // 4.0 and next 2.0 give 3.0; without next, price is cpm itself.
                unit.currentPrice < 0 -> {
                    // First price request
                    unit.price = if (nextPrice > 0.0) {
                        // Set middle value for next request
                        nextPrice + (cpm - nextPrice) * 0.5
                    } else {
                        agent.log("The first price is set incorrectly.")
                        cpm
                    }
                }

                // A lower cpm without next gets a price below cpm. currentPrice 4.0 and cpm 3.0
                // give a step of 1.0, so price is 2.5. currentPrice 10.0 and cpm 3.0 give a step
                // of 7.0, which is not below cpm, so price is 1.5.
                cpm < unit.currentPrice -> {
                    // Next lower price
                    unit.price = if (nextPrice > 0.0) {
                        // Set middle value for next request
                        nextPrice + (cpm - nextPrice) * 0.5
                    } else {
                        // Set value less than previous price step
                        val diffPriceStep = unit.currentPrice - cpm
                        if (diffPriceStep < cpm) cpm - diffPriceStep * 0.5
                        else cpm * 0.5
                    }
                }

                else -> {
                    // A cpm equal to or above the current price ends processing and leaves
                    // currentPrice unchanged.
                    agent.warning("Error in pricing configuration after: ${unit.currentPrice}")
                    return false
                }
            }
            // currentPrice keeps the raw cpm, while price holds the derived value that onAdLoaded
            // turns into the bid.
            unit.currentPrice = cpm
        }
        // After a forced step-down cpm is still -1, so the stepped price is compared.
        if (unit.currentPrice < unit.floorPrice) {
            agent.log("Price is too low. Stop request", true)
            return true
        }
        return false
    }

    @JvmStatic
    fun createBannerView(context: Context, text: String?): View? {
        // A view is returned only when processing says to stop; every other outcome gives null.
        return if (processPrice(text, 1))
            LinearLayout(context)
        else null
    }
}
