/*
 * Base class for one mediated ad unit. It tracks load status through AdRequestState, plus a cached
 * flag, CPM, failure code and message. Ad SDK callbacks such as onAdLoaded and onAdFailedToLoad
 * are posted to the worker thread, where onRequestSuccess and onRequestFailed update state, notify
 * the host through onStatusChanged, and then notify the load or content listener. Showing works
 * the other way: tryShowAd clears the cache flag and posts action 13 to the main thread, which
 * calls showAd or reports a show failure. The host and listeners are held weakly, so each may be
 * null at any call, and logging is silently dropped while no host is set.
 */
package com.cleversolutions.ads.mediation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.Config
import com.cleversolutions.internal.MediationError
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.content.ContentBase
import com.cleversolutions.internal.content.InternalAdWrapper
import com.cleversolutions.internal.mediation.AdLoadListener
import com.cleversolutions.internal.mediation.AdRequestState
import com.cleversolutions.internal.mediation.MediationAdapters
import com.cleversolutions.internal.mediation.MediationHost
import com.cleversolutions.targetad.ShowAdException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

abstract class MediationAdBase : AdRequestState(), AdAgent, MediationInitListener {

    /**
     * The ad never keeps its host or listeners alive; once they are collected the getters return
     * null, and every use is null-safe.
     */
    private var managerRef: WeakReference<MediationHost>? = null
    private var contentListenerRef: WeakReference<ContentBase>? = null
    private var loadListenerRef: WeakReference<AdLoadListener>? = null

    /**
     * -1.0 means no price has been set. initManager overwrites it only for values above -0.1, and
     * setFooterECPM sets it to -0.1.
     */
    private var cpmValue: Double = -1.0
    /**
     * Set on load success. Cleared on failure, dispose and show attempts, and by beginRequest when
     * the status ends up nonzero. isAdCached also requires currStatus == 0.
     */
    private var cached = false
    private var networkInfo: MediationInfo? = null

    val cpm: Double
        get() = cpmValue

    internal var index: Int = 0

    var priceAccuracy: Int = 0

    /**
     * -1 means no recorded failure. onRequestFailed stores the failure code, and onRequestSuccess
     * resets it.
     */
    internal var loadCode = -1
        private set
    internal var message: String? = null

    var adType: AdType = AdType.None
    internal var manager: MediationHost?
        get() = managerRef?.get()
        set(value) {
            managerRef = value?.let(::WeakReference)
        }
    internal var contentListener: ContentBase?
        get() = contentListenerRef?.get()
        set(value) {
            contentListenerRef = value?.let(::WeakReference)
        }
    internal var loadListener: AdLoadListener?
        get() = loadListenerRef?.get()
        set(value) {
            loadListenerRef = value?.let(::WeakReference)
        }

    @WorkerThread
    override fun beginRequest() {
        // requestAd runs after the base request bookkeeping. If the status is anything other than
        // 0 after it returns, an earlier cached ad stops counting as ready.
        super.beginRequest()
        requestAd()
        if (currStatus != 0) {
            // Drop Ad Cache
            cached = false
        }
    }

    @MainThread
    open fun isAdReadyMainThread(): Boolean {
        // Subclasses that support main-thread readiness checks must override this, because
        // checkAdReadyMainThread calls it directly.
        throw NotImplementedError()
    }

    fun log(message: String) {
        log(message, false)
    }

    fun log(message: String, important: Boolean) {
        // The prefix combines network and index, for example "[net_2] Loaded".
        manager?.setStatus("[${network}_$index] $message", important)
    }

    fun warning(message: String) {
        manager?.logError("[${network}_$index] $message")
    }

    @WorkerThread
    abstract fun requestAd()

    @MainThread
    open fun onDestroyMainThread(target: Any) {
    }

    @MainThread
    @Throws(ShowAdException::class)
    abstract fun showAd()

    @WorkerThread
    override fun onMediationInitialized(initializer: NetworkInitializer) {
        throw NotImplementedError()
    }

    /**
     * run handles codes 0, 4, 11, 12 and 13, and call handles only 22. Codes 0, 4 and 12 are
     * posted to the worker, codes 11 and 13 to the main thread. Exceptions in run are logged under
     * the tag "CAS" and not rethrown.
     */
    inner class MainThreadAction(val action: Int, val payload: Any? = null) : Runnable, Callable<Any> {
        override fun run() {
            try {
                when (action) {
                    0 -> onRequestSuccess()
                    4 -> disposeAndNotify()
                    11 -> {
                        try {
                            this@MediationAdBase.onRequestMainThread()
                        } catch (error: Throwable) {
                            // Code 0 falls into the default delay branch, so 360 seconds becomes a
                            // 360000 ms retry delay.
                            onAdFailedToLoad(error.toString(), 0, 360f)
                        }
                    }
                    12 -> {
                        val listener = contentListener
                        if (listener == null) warning("Show failed skipped because Content Listener is Null")
                        else listener.onShowFailed(this@MediationAdBase, payload as String, 360000L)
                    }
                    13 -> try {
                        // tryShowAd cleared cached before posting. It is set again so the default
                        // isAdReady, which checks cached, can pass, then cleared before showAd so
                        // a shown ad is not reported cached again.
                        cached = true
                        if (isAdReady()) {
                            cached = false
                            showAd()
                        } else {
                            showFailed("Invalid cache")
                        }
                    } catch (e: Throwable) {
                        showFailed(e.toString())
                    }
                }
            } catch (error: Throwable) {
                Log.e(
                    "CAS",
                    "Catch ${adType.name}\t[$network Action $action exception:${error.javaClass.name}",
                    error
                )
            }
        }

        override fun call(): Any {
            val dataHolder = payload
            // Returns true only when action 22 ran onDestroyMainThread with a non-null target.
            return if (action == 22 && dataHolder != null) {
                onDestroyMainThread(dataHolder)
                true
            } else {
                false
            }
        }
    }

    open fun showFailed(error: String) {
        CallScheduler.postWorker(MainThreadAction(12, error))
    }

    @WorkerThread
    internal fun onRequestFailed(
        errorMessage: String?,
        code: Int,
        seconds: Float,
        failStatus: Int,
        disposeOnFail: Boolean
    ) {
        log("Failed to load: $errorMessage [$lastResponseTime millis]", true)
        cached = false
        message = errorMessage
        loadCode = code
        // Code 2 gives 10000 ms, and codes 6 and 1004 give 360000 ms. Otherwise seconds is
        // truncated before scaling: 2.5f gives 2000 ms, and -1f gives -1000 ms.
        onRequestFailed(when (code) {
            2 -> 10000L
            6, 1004 -> 360000L
            else -> seconds.toLong() * 1000L
        }, failStatus)
        manager?.onStatusChanged(this)
        val listener = contentListener
        // A banner with a content listener skips disposal and falls through to the load listener.
        // Any other ad with a content listener is disposed if requested and reports onShowFailed
        // instead of onAdFailed. With no content listener, the ad is disposed if requested and the
        // load listener is told.
        if (this !is BannerMediationAd || listener == null) {
            if (disposeOnFail) safeDisposeAd()
            if (listener != null) {
                listener.onShowFailed(this, errorMessage ?: "Failed load", 0L)
                return
            }
        }
        loadListener?.onAdFailed(this)
    }

    @MainThread
    open fun onRequestMainThread() {
    }

    @WorkerThread
    open fun disposeAd() {
        cached = false
        log("Disposed", true)
    }

    open fun onAdLoaded() {
        // Moves the SDK callback onto the worker, where action 0 runs onRequestSuccess.
        CallScheduler.postWorker(MainThreadAction(0))
    }

    @WorkerThread
    final override fun onRequestSuccess() {
        log("Loaded [$lastResponseTime millis]")
        cached = true
        message = null
        loadCode = -1
        super.onRequestSuccess()
        if (!isAdCached()) {
            onRequestFailed("Loaded but not cached", 1001, -1f, 3, true)
            return
        }
        manager?.onStatusChanged(this)
        loadListener?.onAdLoaded(this)
    }

    /**
     * A timeout leaves cached, loadCode and message untouched and goes only to the load listener.
     */
    internal final override fun onRequestTimeout() {
        super.onRequestTimeout()
        log("Load timeout", true)
        manager?.onStatusChanged(this)
        loadListener?.onAdFailed(this)
    }

    open fun onAdShown() {
        val listener = contentListener ?: return
        log("Shown")
        // Callback code 5 carries a wrapper around this ad.
        listener.postCallback(5, InternalAdWrapper(this))
    }

    open fun onAdFailedToLoad(error: String?, seconds: Float = -1f) {
        // Failures without an explicit code are recorded as code 3.
        onAdFailedToLoad(error, 3, seconds)
    }

    open fun onAdFailedToLoad(error: String?, code: Int, seconds: Float = -1f) {
        // Posting lets SDK callbacks arrive on any thread while onRequestFailed still runs on the
        // worker with fail status 3 and disposal.
        CallScheduler.postWorker(Runnable {
            onRequestFailed(error, code, seconds, 3, true)
        })
    }

    @WorkerThread
    private fun disposeAndNotify() {
        safeDisposeAd()
        manager?.onStatusChanged(this)
        contentListener?.onClosed(this)
    }

    @WorkerThread
    fun safeDisposeAd() {
        try {
            disposeAd()
        } catch (error: Throwable) {
            warning("Dispose error: $error")
        }
    }

    // Options:
    /**
     * CPM of cached ad
     */
    val floorEcpm: Double
        get() = cpmValue

    open fun getCreativeIdentifier(): String? = null

    open fun isShowWithoutNetwork(): Boolean = true

    @AnyThread
    fun toggleIgnoreMode() {
        // Status 8 becomes 0, and any other status becomes 8. Toggling twice from, for example,
        // status 3 therefore ends at 0.
        currStatus = when (currStatus) {
            8 -> 0
            else -> 8
        }
        manager?.onStatusChanged(this)
    }

    @WorkerThread
    internal fun initManager(
        format: AdType,
        mediation: MediationHost,
        ecpm: Double,
        info: MediationInfo?
    ) {
        message = null
        manager = mediation
        adType = format
        networkInfo = info
        // -1.0 keeps the current price, while 0.0 replaces it.
        if (ecpm > -0.1) {
            cpmValue = ecpm
        }
    }

    @WorkerThread
    internal fun tryShowAd() {
        cached = false
        CallScheduler.postMain(MainThreadAction(13))
    }

    // Implementation:
    /**
     * Determines the presence and readiness of an ad in the cache that can be displayed to the user.
     */
    @MainThread
    open fun isAdReady(): Boolean = isAdCached()

    /**
     * Determines the presence and readiness of an ad in the cache that can be displayed to the user.
     */
    @AnyThread
    open fun isAdCached(): Boolean = cached && currStatus == 0

    open fun onAdClosed() {
        CallScheduler.postWorkerDelayed(200L, MainThreadAction(4))
    }

    // Platforms:
    /**
     * Current App Activity
     */
    fun findActivity(): Activity? {
        // The host context is used only if it is an Activity; otherwise the context service
        // supplies one.
        return manager?.getContext() as? Activity
            ?: contextService.getActivity()
    }

    val contextService: AppContextProvider
        get() = ServiceLocator.contextService

    val context: Context
        get() = manager?.getContext()
            ?: contextService.getContext()

    val adSettings: AdSettings
        get() = AndroidAdsHolder.settings

    @WorkerThread
    fun getMetaData(key: String): String? = MediationAdapters.settings?.get(key)

    fun logAnalytics(eventName: String, content: Bundle) {
        if (Config.analyticsFlags and 8 != 8) {
            Objects.requireNonNull(AndroidAdsHolder.settings)
        }
    }

    fun onAdClicked() {
        val listener = contentListener ?: return
        log("Click")
        listener.sendAnalytics("Click", this, false)
        // Click callback code 0 with an empty payload.
        listener.postCallback(0, "")
    }

    /**
     * Invoke only on success show
     */
    fun onAdCompleted() {
        contentListener?.onCompleted(this)
    }

    fun onAdRevenuePaid(micros: Long, precision: Int) {
        log("Revenue paid: $micros with accuracy $precision")
    }

    val error: String
        get() = message ?: ""

    val status: String
        get() = when (currStatus) {
            1 -> "Pending"
            2 -> "Loading"
            3 -> "Error"
            4 -> "Timeout"
            5 -> "Init failed"
            6 -> "Not supported"
            7 -> "Ignored"
            8 -> "Skipped"
            else -> ""
        }

    open val identifier: String
        get() = networkInfo?.name ?: ""

    open fun getVersionInfo(): String {
        // Returns an empty string when there is no network info or adapter, or when the adapter
        // throws.
        try {
            val networkName = networkInfo?.network
            if (networkName != null) {
                val initializer = MediationAdapters.getAdapter(networkName)
                if (initializer != null) {
                    return initializer.getVersionAndVerify()
                }
            }
        } catch (error: Throwable) {
        }
        return ""
    }

    open val network: String
        get() = networkInfo?.network ?: ""

    fun isDemo(): Boolean {
        // Compared with true so a null demo mode counts as false.
        return MediationAdapters.demoAdMode == true
    }

    val isVisible: Boolean
        get() = false

    fun requestMainThread() {
        CallScheduler.postMain(MainThreadAction(11))
    }

    fun showFailed(error: String, delayedSeconds: Long) {
        showFailed(error)
    }

    @WorkerThread
    fun initNetwork(network: String) {
        // A missing adapter reports a MediationError with code 3 immediately. An initialized
        // adapter reports at once. Otherwise this ad subscribes before initialize starts, so it is
        // notified on completion.
        val initializer = MediationAdapters.getAdapter(network)
        if (initializer == null) {
            onMediationInitialized(MediationError(network, 3, "Not found"))
        } else if (initializer.isInitialized()) {
            onMediationInitialized(initializer)
        } else {
            log("Wait end of initialization $network")
            initializer.subscribeOnInit(this)
            initializer.initialize()
        }
    }

    @AnyThread
    fun destroyMainThread(target: Any?) {
        if (target != null) {
            try {
                val action = MainThreadAction(22, target)
                val handler = CallScheduler.mainHandler
                // When already on the main looper, the action runs inline, because posting and
                // then waiting would block on the thread that must run it. Otherwise the caller
                // waits up to 15 seconds, and a timeout or failure is logged as a warning.
                if (handler.looper == Looper.myLooper()) {
                    action.call()
                } else {
                    val future = FutureTask(action)
                    handler.post(future)
                    future[15L, TimeUnit.SECONDS]
                }
            } catch (error: Throwable) {
                warning(error.toString())
            }
        }
    }

    @WorkerThread
    fun setFooterECPM() {
        // Sets the footer marker price and accuracy 2. initManager will not overwrite it with
        // values of -0.1 or below.
        cpmValue = -0.1
        priceAccuracy = 2
    }

    fun checkAdReadyMainThread(): Boolean {
        return isAdReadyMainThread()
    }
}
