package com.cleversolutions.internal

import com.cleversolutions.ads.AdSettings

class InternalSettings : AdSettings {
    /**
     * 0 unknown, 1 consent given, 2 refused.
     */
    var consentState = 0
        private set

    /**
     * Seconds between banner refreshes.
     */
    var bannerRefresh = 30

    /**
     * Seconds between interstitial impressions.
     */
    var interDelay = 0

    /**
     * 0 unknown, 1 the user is under age, 2 not.
     */
    @JvmField
    var ageRestriction = 0

    /**
     * CCPA: 0 unknown, 1 the user opted out of the sale of data, 2 not.
     */
    var ccpaConsent = 0

    @JvmField
    val testDeviceIds = mutableListOf<String>()

    fun setConsent(state: Int) {
        consentState = state
    }
}
