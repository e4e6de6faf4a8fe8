/*
 * Timeout task for one request state, scheduled on the worker scheduler. startTimeout begins the
 * request, keeps a weak reference to it and schedules this task; run calls onRequestTimeout only
 * while that state is still reachable. cancel drops the reference and removes the pending run from
 * the handler supplied through setThread.
 */
package com.cleversolutions.internal.mediation

import android.os.Handler

import java.lang.ref.WeakReference

import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.basement.CancelableTask
import com.cleversolutions.internal.AdsUtils

class RequestTimeout : CancelableTask {

    @JvmField
    var unitRef: WeakReference<AdRequestState>? = null
    @JvmField
    var timeoutHandler: Handler? = null

    /**
     * The delay is requestTimeoutBase divided by baseDivide, so a larger divisor gives a shorter
     * timeout; a baseDivide of zero throws ArithmeticException.
     */
    fun startTimeout(unit: AdRequestState, baseDivide: Long) {
        unit.beginRequest()
        unitRef = WeakReference(unit)
        CallScheduler.postWorkerDelayed(AdsUtils.requestTimeoutBase / baseDivide, this)
    }

    fun isUnitCurrent(unit: AdRequestState) = unitRef?.get() == unit

    override fun setThread(thread: Handler?) {
        timeoutHandler = thread
    }

    override fun isActive() = unitRef?.get() != null

    override fun run() {
        unitRef?.get()?.onRequestTimeout()
    }

    override fun cancel() {
        unitRef = null
        timeoutHandler?.removeCallbacks(this)
        timeoutHandler = null
    }
}
