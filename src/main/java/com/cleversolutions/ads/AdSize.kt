package com.cleversolutions.ads

import android.content.Context
import kotlin.math.roundToInt

/**
 * A banner size in dp; a flexible one gives its limits. Sizes with the same width and height are
 * equal.
 */
class AdSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val isFlexible: Boolean = false) {

    val maxWidth: Int
        get() = width

    val maxHeight: Int
        get() = height

    fun widthPixels(context: Context): Int = (width * context.resources.displayMetrics.density).roundToInt()

    fun heightPixels(context: Context): Int = (height * context.resources.displayMetrics.density).roundToInt()

    override fun equals(other: Any?): Boolean = other is AdSize && other.width == width && other.height == height

    override fun hashCode(): Int = width * 31 + height

    override fun toString(): String = "(${width}x$height)"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val LEADERBOARD = AdSize(728, 90)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
