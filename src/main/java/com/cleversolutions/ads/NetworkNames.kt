package com.cleversolutions.ads

/**
 * Names of the networks the manager looks adapters up for.
 */
object NetworkNames {
    @JvmStatic
    fun getAll(): List<String> = listOf(
        "AdMob", "AppLovin", "MAX", "IronSource", "AdColony", "MyTarget", "Unity", "Vungle",
        "Yandex", "Mintegral", "Pangle", "InMobi", "Tapjoy", "Dorlebex", "PSVTarget"
    )
}
