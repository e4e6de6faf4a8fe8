package com.cleversolutions.internal

object AdDelayGuard {
    /**
     * Time after which the next full-screen ad may show.
     */
    @JvmField
    var nextShowTime = 0L
}
