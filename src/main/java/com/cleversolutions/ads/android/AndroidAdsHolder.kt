package com.cleversolutions.ads.android

import android.content.Context
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.UserTargeting
import com.cleversolutions.internal.InternalSettings

/**
 * The app's context, ad settings and targeting, shared by the manager and the adapters.
 */
object AndroidAdsHolder {
    @JvmStatic
    val settings: AdSettings = InternalSettings()

    @JvmField
    val userTargeting = UserTargeting()

    @JvmStatic
    var context: Context? = null
}
