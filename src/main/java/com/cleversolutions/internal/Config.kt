package com.cleversolutions.internal

import android.os.Bundle
import android.util.Log

/**
 * Analytics switches. The events go to the log.
 */
object Config {
    /**
     * 4 until settings give the flags; bit 8 is test mode.
     */
    var analyticsFlags = 4

    fun isEnabled(flag: Int): Boolean = (analyticsFlags and flag) == flag

    fun logEvent(name: String, params: Bundle) {
        Log.i("CAS", "Event $name ${params.keySet().joinToString { "$it=${params.get(it)}" }}")
    }
}
