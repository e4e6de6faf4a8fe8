/*
 * Holds values shared across the process for bid requests, plus two helpers. Brand, model and OS
 * release are read once from Build when the object is first used. The other fields start empty or
 * zero and are assigned by other code. getEcpm looks up a network's per-format eCPM with a
 * fallback, and applyMacros fills auction placeholders in a URL.
 */
package com.cleversolutions.internal.bidding

import android.os.Build
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.bidding.BidResponse
import com.cleversolutions.internal.AdsUtils
import com.cleversolutions.internal.mediation.MediationAdapters
import java.util.Locale

internal object BidUtils {

    /**
     * A failing Build read is logged and turns into "", so initializing the object never throws.
     */
    @JvmField
    val deviceBrand: String = try {
        Build.BRAND
    } catch (e1: Exception) {
        Log.e("CAS", "Catch Get device Brand:" + e1.javaClass.name, e1)
        ""
    }

    @JvmField
    val deviceModel: String = try {
        Build.MODEL
    } catch (e1: Exception) {
        Log.e("CAS", "Catch Get device Model:" + e1.javaClass.name, e1)
        ""
    }

    @JvmField
    val osVersion: String = try {
        Build.VERSION.RELEASE
    } catch (e1: Exception) {
        Log.e("CAS", "Catch Get OS Version:" + e1.javaClass.name, e1)
        ""
    }

    /**
     * Stays empty until other code assigns it, as do the fields below; deviceType alone starts at
     * 1.
     */
    @JvmField
    var appVersion = ""

    @JvmField
    var userAgent = ""

    @JvmField
    var ipAddress = ""

    @JvmField
    var advertisingId = ""

    @JvmField
    var appName = ""

    @JvmField
    var connectionType = 0

    @JvmField
    var connectionTypeTime = 0L
    @JvmField
    var deviceInfoRead = false

    @JvmField
    var screenShort = 0
    @JvmField
    var screenLong = 0
    @JvmField
    var deviceType = 1
    @JvmField
    var carrier = ""

    @WorkerThread
    fun getEcpm(net: String, types: Int): Double {
        val adapter = MediationAdapters.getAdapter(net)
        if (adapter != null) {
            val ecpm = when (types) {
                1 -> adapter.adTypeECPM[0]
                2 -> adapter.adTypeECPM[1]
                4 -> adapter.adTypeECPM[2]
                else -> return 1.0
            }
            if (ecpm > 0) return ecpm.toDouble()
        }
        if (net == "AdMob") return 1.0
        return getEcpm("AdMob", types)
    }

    fun applyMacros(url: String, win: Double, loss: Int, response: BidResponse): String {
        // The bid's impid fills both the auction id and the imp id; without raw data both become
        // "".
        val impForMacros = response.raw?.optString("impid") ?: ""
        return url
            .replace("\${AUCTION_ID}", impForMacros)
            .replace("\${AUCTION_IMP_ID}", impForMacros)
            .replace("\${AUCTION_BID_ID}", response.bidId)
            .replace("\${AUCTION_SEAT_ID}", response.seatId)
            .replace("\${AUCTION_AD_ID}", response.raw?.optString("adid") ?: "")
            .replace("\${AUCTION_CURRENCY}", response.currency)
            .replace("\${AUCTION_PRICE}", AdsUtils.formatPrice(win))
            .replace(
                "\${AUCTION_MBR}",
                AdsUtils.formatPrice(win / (if (response.price < 0.00001) 1.0 else response.price))
            )
            .replace("\${AUCTION_LOSS}", String.format(Locale.ENGLISH, "%d", loss))
    }

}
