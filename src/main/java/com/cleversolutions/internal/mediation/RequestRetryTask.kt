package com.cleversolutions.internal.mediation

import java.lang.ref.WeakReference

/**
 * Retries a failed load of the manager, if it is still alive.
 */
internal class RequestRetryTask(private val manager: WeakReference<AdManager>) : Runnable {
    override fun run() {
        manager.get()?.retryRequest()
    }
}
