package com.yandex.mobile.ads.impl

/**
 * The lookup matches the exact lowercase strings only, so "Top" or " top" yields null.
 */
enum class ll(private val value: String) {
    TOP("top"),

    CENTER("center"),

    BOTTOM("bottom");

    companion object {
        // Maps a string value to the matching constant, or null when none matches.
        private val fromValue: (String) -> ll? = { string: String ->
            when (string) {
                TOP.value -> TOP
                CENTER.value -> CENTER
                BOTTOM.value -> BOTTOM
                else -> null
            }
        }

        fun a(): (String) -> ll? = fromValue
    }
}
