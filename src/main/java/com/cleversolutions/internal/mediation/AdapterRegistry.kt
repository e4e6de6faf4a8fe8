/*
 * Resolves mediation network names to adapter names and creates adapter instances by reflection.
 */
package com.cleversolutions.internal.mediation

import java.util.Locale

import com.cleversolutions.ads.mediation.NetworkInitializer

class AdapterRegistry(@JvmField val skipped: Boolean, @JvmField val sdkMissing: Boolean, @JvmField val adapter: NetworkInitializer?) {

    companion object {
        /**
         * Translates a network name into its adapter name, e.g. "Unity" becomes "UnityAds"; "MAX"
         * yields null and any name not listed is returned unchanged.
         */
        @JvmStatic
        fun mapNetworkName(net: String): String? = when (net) {
            "AdMob" -> "GoogleAds"
            "Facebook" -> "AudienceNetwork"
            "MAX" -> null
            "PSVTarget" -> "CrossPromo"
            "Unity" -> "UnityAds"
            "Yandex" -> "YandexAds"
            "FairBid" -> "Fyber"
            else -> net
        }

        /**
         * Builds the class name from the adapter name with its first letter upper-cased, so
         * "UnityAds" loads com.cleversolutions.adapters.UnityAdsAdapter; it throws if that class
         * or an accessible no-argument constructor is absent, and returns null when the instance
         * is not a NetworkInitializer.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
        fun loadAdapter(adapterName: String): NetworkInitializer? {
            val classNetName = StringBuilder("com.cleversolutions.adapters.").apply {
                append(adapterName.capitalize(Locale.ENGLISH))
                append("Adapter")
            }.toString()
            return Class.forName(classNetName).newInstance() as? NetworkInitializer
        }
    }

}
