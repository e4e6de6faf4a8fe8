/*
 * Singleton that owns three Handlers: one on the main looper, one on the "CASHandler" worker
 * thread and one on a background-priority IO thread. The post helpers route a Runnable to one of
 * them. The delayed helpers return a CancelableTask handle. Every message carries the callable as
 * its callback, the task in obj and the delay in arg1. On dispatch, that delay becomes the repeat
 * period for an active CancellableTask. runWhenReady holds work back until services are ready, no
 * full-screen content is current, and the network is available.
 */
package com.cleversolutions.basement

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.annotation.BinderThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.internal.ConnectivityProvider
import com.cleversolutions.internal.ConnectivityProviderImpl
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.content.FullScreenContent
import com.cleversolutions.internal.mediation.MediationAdapters

object CallScheduler {

    @JvmField
    val mainHandler: CallHandler
    @JvmField
    val workerHandler: CallHandler
    @JvmField
    val ioHandler: CallHandler

    /**
     * When null, isNetworkAvailable treats the network as available.
     */
    @JvmField
    var connectivityProvider: ConnectivityProvider? = null

    init {
        val workerThread = HandlerThread("CASHandler")
        val ioThread = HandlerThread("CASHandlerIO", Process.THREAD_PRIORITY_BACKGROUND)

        mainHandler = CallHandler(Looper.getMainLooper())

        workerThread.start()
        workerHandler = CallHandler(workerThread.looper)

        ioThread.start()
        ioHandler = CallHandler(ioThread.looper)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // Only a definite "no network" answer gives false. A null provider (via != false), a null
        // connectivityManager or any thrown error all count as available.
        return (connectivityProvider as ConnectivityProviderImpl?)?.run {
            val connManager = connectivityManager ?: return@run true
            try {
                // Below API 23, activeNetworkInfo is used; from API 23 on, an active network with
                // non-null capabilities counts as connected.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    @Suppress("DEPRECATION")
                    val networkInfo = connManager.activeNetworkInfo
                    networkInfo?.isConnectedOrConnecting == true
                } else {
                    val network = connManager.activeNetwork
                    network != null && connManager.getNetworkCapabilities(network) != null
                }
            } catch (th: Throwable) {
                true
            }
        } != false
    }

    @JvmStatic
    fun postMainDelayed(delay: Long, @MainThread callable: Runnable): CancelableTask? {
        // The Long delay is truncated to Int. A delay below 1 runs at once and returns null.
        return mainHandler.schedule(delay.toInt(), callable)
    }

    @JvmStatic
    fun postMain(@MainThread callable: Runnable) {
        // With zero delay, schedule runs the callable inline when already on the main thread, and
        // otherwise posts it.
        mainHandler.schedule(0, callable)
    }

    @JvmStatic
    fun postWorkerDelayed(delay: Long, @WorkerThread callable: Runnable): CancelableTask? {
        return workerHandler.schedule(delay.toInt(), callable)
    }

    @JvmStatic
    fun postWorker(@WorkerThread callable: Runnable) {
        // Always queues, even from the worker thread; runOnWorker runs inline there instead.
        workerHandler.post(callable)
    }

    @JvmStatic
    fun postIo(@BinderThread callable: Runnable) {
        ioHandler.post(callable)
    }

    @JvmStatic
    fun runOnWorker(@WorkerThread callable: Runnable) {
        workerHandler.schedule(0, callable)
    }

    /**
     * Returns true only when ServiceLocator is ready, no full-screen content is current, and the
     * network is available. In every other case the callable is queued or retried on the
     * worker after 2000 ms, and the result is false.
     */
    @JvmStatic
    fun runWhenReady(@WorkerThread callable: Runnable): Boolean {
        if (!ServiceLocator.isReady) ServiceLocator.pendingActions.add(callable) else {
            if (FullScreenContent.current != null) {
                FullScreenContent.pendingActions.add(callable)
            } else {
                if (isNetworkAvailable()) {
                    return true
                }
                workerHandler.schedule(2000, callable)
            }
        }
        return false
    }

    /**
     * A Handler that runs callables through runSafely and reschedules periodic tasks.
     */
    class CallHandler(looper: Looper) : Handler(looper) {

        fun schedule(delay: Int, callable: Runnable): CancelableTask? {
            if (delay < 1) {
                // Inline runs pass period 0, so they are never rescheduled.
                if (looper === Looper.myLooper()) runSafely(callable, 0) else post(callable)
                return null
            }
            val msg = Message.obtain(this, callable)
            val task: CancelableTask
            // A CancelableTask is its own handle and is bound to this handler. setThread on a
            // CancellableTask also makes it active again. A plain Runnable gets a MessageJob
            // wrapper.
            if (callable is CancelableTask) {
                task = callable
                task.setThread(this)
            } else {
                task = MessageJob(msg)
            }
            // obj holds the handle so MessageJob can test identity for isActive and cancel. arg1
            // keeps the delay for reuse as the period.
            msg.obj = task
            msg.arg1 = delay
            try {
                // sendMessageAtTime returns false when the looper is exiting; in that case, and on
                // IllegalStateException, no handle is returned.
                return if (sendMessageAtTime(
                        msg, SystemClock.uptimeMillis() + delay
                    )
                ) task else {
                    Log.e("CAS", "CallHandler send job failed. See warnings for information.")
                    null
                }
            } catch (e: IllegalStateException) {
                Log.e("CAS", "Catch CallHandler send job failed:" + e.javaClass.name, e)
            }
            return null
        }

        override fun dispatchMessage(msg: Message) {
            // Clearing obj also makes any MessageJob for this message report inactive from now on.
            msg.obj = null // disconnect references
            val delay = msg.arg1
            // The original delay is the period. postWorkerDelayed(1000, task) with a
            // CancellableTask repeats every 1000 ms until invoke returns false or cancel is
            // called. A delay of 1 to 5 runs once.
            runSafely(msg.callback, delay)
        }

        fun runSafely(runnable: Runnable?, period: Int) {
            if (runnable == null) return
            try {
                runnable.run()
                // Schedule next task if it is CancellableTask
                if (period > 5 && runnable is CancellableTask && runnable.isActive()) {
                    schedule(period, runnable)
                }
            } catch (e: Throwable) {
                // In demo ad mode errors are rethrown; otherwise they are only logged.
                if (MediationAdapters.demoAdMode == true) {
                    throw e
                } else Log.e("CAS", "Catch CallHandler:" + e.javaClass.name, e)
            }
        }
    }

    /**
     * Cancel handle for a delayed plain Runnable. It stays active while the message's obj still
     * points to it.
     */
    class MessageJob(@JvmField var message: Message?) : CancelableTask {

        override fun setThread(handler: Handler?) {
            message?.target = handler
        }

        override fun isActive(): Boolean {
            return message?.obj === this
        }

        override fun cancel() {
            val msg = message ?: return
            // Clearing message first makes a second cancel, or a later run, do nothing.
            message = null
            if (msg.obj === this) {
                val target = msg.target ?: return
                // Removes pending messages of the target whose obj is this job.
                target.removeCallbacksAndMessages(this)
            }
        }

        override fun run() {
            val msg = message ?: return
            if (msg.obj === this) {
                val target = msg.target ?: return
                // Runs the message synchronously on the calling thread through the target's
                // dispatchMessage.
                target.dispatchMessage(msg)
            }
        }
    }

}
