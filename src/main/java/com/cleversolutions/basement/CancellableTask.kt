package com.cleversolutions.basement

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

abstract class CancellableTask : () -> Boolean,
    CancelableTask {

    private val active = AtomicBoolean(true)

    private var handler: Handler? = null

    val thread: Handler?
        get() = handler

    /**
     * Binding to a handler reactivates the task so it can be scheduled again.
     */
    final override fun setThread(handler: Handler?) {
        this.handler = handler
        active.set(true)
    }

    final override fun isActive() = active.get()

    override fun run() {
        // Only dispatch if not canceled
        if (active.get() && !invoke()) {
            active.set(false)
        }
    }

    /**
     * @return false to deactivate the task
     * and stop the Scheduler from rescheduling it.
     */
    abstract override operator fun invoke(): Boolean

    final override fun cancel() {
        // Pending posts are removed only when the task was still active.
        if (active.getAndSet(false)) {
            handler?.removeCallbacks(this)
            handler = null
        }
    }
}
