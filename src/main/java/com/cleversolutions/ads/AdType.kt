package com.cleversolutions.ads

enum class AdType {
    Banner,
    Interstitial,
    Rewarded,
    None;

    /**
     * The bit of this type in the manager's placement mask: 1, 2, 4, and 8 for None.
     */
    fun toFlag(): Int = 1 shl ordinal
}
