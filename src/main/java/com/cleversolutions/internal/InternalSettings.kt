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

    fun setConsent(state: Int) {
        consentState = state
    }
}
