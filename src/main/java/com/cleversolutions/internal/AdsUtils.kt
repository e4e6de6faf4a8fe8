package com.cleversolutions.internal

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import com.cleversolutions.ads.android.AndroidAdsHolder
import java.security.MessageDigest
import java.util.Locale

object AdsUtils {

    /**
     * Time in ms the waterfall (a fifth) and bidding (a tenth) wait for a network's answer.
     */
    const val requestTimeoutBase = 30_000L

    /**
     * Bit 0 disables the Android 8 ANR avoidance.
     */
    var flags = 0
    var privacy: String? = null
    var cancelNetLevel = 0

    fun getRequestRetryDelay(): Long = 10_000L

    fun retryDelay(): Long = 30_000L

    fun getErrorMessage(code: Int): String = when (code) {
        0 -> "Internal error"
        2 -> "No internet connection detected"
        3 -> "No Fill"
        1001 -> "Ad are not ready. You need to call Load ads or use one of the automatic cache mode."
        1002 -> "Manager is disabled"
        2001 -> "The interval between impressions Ad has not yet passed."
        2002 -> "Another ad is already being shown"
        2003 -> "The application is running in the background"
        else -> "Error code $code"
    }

    fun formatPrice(price: Double): String = String.format(Locale.ENGLISH, "%.4f", price)

    /**
     * A context is valid when it is given and, for an activity, still on screen.
     */
    fun isContextValid(context: Any?): Boolean =
        context is Context && !(context is Activity && (context.isFinishing || context.isDestroyed))

    fun getPreferences(): SharedPreferences? =
        AndroidAdsHolder.context?.getSharedPreferences("com.cleversolutions.ads", Context.MODE_PRIVATE)

    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * The MD5 hex of an id, the form test device ids take; [fallback] (or "") without an id.
     */
    fun normalizeId(id: String?, fallback: String?): String {
        if (id == null) return fallback ?: ""
        return MessageDigest.getInstance("MD5").digest(id.toByteArray())
            .joinToString("") { String.format("%02x", it) }
    }
}
