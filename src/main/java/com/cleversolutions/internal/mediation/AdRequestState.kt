/*
 * Tracks one ad source's request status and the time before which it may not request again; the
 * failure handlers move that time forward and isRequestAllowed checks both status and time.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.internal.AdsUtils

abstract class AdRequestState {

    private var status = 0
    private var nextRequestTime = 0L

    private var retryDelay = AdsUtils.getRequestRetryDelay()

    open fun beginRequest() {
        status = 2
        nextRequestTime = System.currentTimeMillis()
    }

    internal var currStatus: Int
        get() = status
        set(value) {
            status = value
        }

    internal val lastResponseTime: Long
        get() = if (nextRequestTime > 0)
            /**
             * Elapsed milliseconds since beginRequest; negative while a retry wait set by
             * onRequestFailed is still pending.
             */
            System.currentTimeMillis() - nextRequestTime
        else 0

    internal open fun isRequestAllowed(): Boolean {
        // Needs status below 4, so after onRequestTimeout requests stay blocked until something
        // else changes the status.
        return status < 4 && nextRequestTime < System.currentTimeMillis()
    }

    internal open fun onRequestTimeout() {
        status = 4
    }

    internal open fun onRequestFailed(timeout: Long, status: Int) {
        when {
            // A negative timeout waits the growing retryDelay, a positive one waits exactly that
            // many milliseconds, and zero clears status and wait so the next check passes at once.
            timeout < 0 -> {
                this.status = status
                nextRequestTime = System.currentTimeMillis() + retryDelay
                reloadDelay()
            }
            timeout > 0 -> {
                this.status = status
                nextRequestTime = System.currentTimeMillis() + timeout
            }
            else -> {
                this.status = 0
                nextRequestTime = 0
            }
        }
    }

    open fun onRequestSuccess() {
        status = 0
    }

    private fun reloadDelay() {
        // Grows by a fifth using integer division, capped at 300 000 ms: a 10 000 ms delay becomes
        // 12 000, then 14 400.
        retryDelay = minOf(retryDelay + retryDelay / 5, 300_000L)
    }

}
