package com.cleversolutions.internal

import com.cleversolutions.internal.mediation.NetworkData

/**
 * The mediation settings: the networks (providers), the waterfall order of each ad type as indices
 * into providers, and per provider the eCPM of each ad type.
 */
class AdsSettingsData {
    @JvmField var providers: Array<NetworkData?> = emptyArray()
    @JvmField var actual = false
    @JvmField var Banner = IntArray(0)
    @JvmField var Interstitial = IntArray(0)
    @JvmField var Rewarded = IntArray(0)
    @JvmField var bEcpm = FloatArray(0)
    @JvmField var iEcpm = FloatArray(0)
    @JvmField var rEcpm = FloatArray(0)
    @JvmField var collectAnalytics = 0
    @JvmField var privacy: String? = null
    @JvmField var cancelNetLvl = 0
    @JvmField var privacyPref = 0
    @JvmField var banner_refresh = -1
    @JvmField var inter_delay = -1
    @JvmField var applovin_app_id: String? = null
    @JvmField var admob_app_id: String? = null
    @JvmField var ironsource_app_id: String? = null
    @JvmField var userIP: String? = null
    @JvmField var appName: String? = null
    @JvmField var waterfallName: String? = null
}
