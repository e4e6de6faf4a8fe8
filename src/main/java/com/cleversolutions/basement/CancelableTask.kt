package com.cleversolutions.basement

import android.os.Handler

/**
 * A scheduled task that can be cancelled; the handler it is posted to is bound with setThread.
 */
interface CancelableTask : Runnable {
    fun setThread(handler: Handler?)

    fun isActive(): Boolean

    fun cancel()
}
