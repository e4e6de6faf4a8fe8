/*
 * Base class for one mediation network adapter. Subclasses supply SDK checks, initMain and
 * per-format ad factories, while this base drives an integer state machine around them. initialize
 * runs only from state 1: it verifies via getVerifyError, sets state 2, then calls initMain unless
 * the network is in the shared locked set. The subclass reports back through onInitialized or
 * onInitializeDelayed, which apply onInitResult on the worker. Listeners that are waiting are held
 * weakly and notified after a success, a failure, a 15 s timeout or an error. A failure reverts to
 * state 1 after 30 s so that initialize can retry.
 */
package com.cleversolutions.ads.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdManager
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.AdsUtils
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.bidding.CrossMediationBid
import com.cleversolutions.internal.mediation.AdapterRegistry
import com.cleversolutions.internal.mediation.MediationAdapters
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * Object template for initializing mediation ads.
 * Implementation defines how the network will be initialize.
 */
abstract class NetworkInitializer(
    /**
     * Getter network name
     */
    val net: String
) {
    /**
     * Getter applicationID for current network
     */
    var appID = ""

    /**
     * Lifecycle code. It starts at 1 (not started); performInit sets 2 while running, onInitResult
     * sets 0 on success or 3 on failure, the timeout sets 4, and verification or thrown errors set
     * 5.
     */
    internal var state = 1

    /**
     * Reason for the last failure; it is cleared on success and when state 3 reverts to 1.
     */
    internal var errorMessage: String? = null

    internal val adTypeECPM = floatArrayOf(0f, 0f, 0f)
    /**
     * Listeners waiting on the outcome, held weakly so a waiter is not kept alive. It is null
     * until the first subscription and reset to null after a success or a terminal error.
     */
    private var subscribers: MutableSet<WeakReference<MediationInitListener>>? = null

    /**
     * Getter version for current network.
     */
    @WorkerThread
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun getVersionAndVerify(): String

    /**
     * Getter required version of the network SDK.
     */
    @WorkerThread
    abstract fun getRequiredVersion(): String

    /**
     * Called when debug mode changed.
     */
    open fun onDebugModeChanged(enabled: Boolean) = Unit

    /**
     * Called when ad sounds mute setting changed.
     */
    open fun onMuteAdSoundsChanged(muted: Boolean) = Unit

    /**
     * Prepare network settings from [info].
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun prepareSettings(info: MediationInfo) = Unit

    /**
     * Starts network SDK initialization.
     * The result is reported by [onInitialized], otherwise it times out after 15 seconds.
     */
    @WorkerThread
    @Throws(JSONException::class)
    abstract fun initMain()

    /**
     * Returns integration error or empty string.
     */
    open fun getVerifyError() = ""

    /**
     * Returns integration error or empty string if none.
     */
    open fun getVerifyError(verbose: Boolean): String = getVerifyError()

    /**
     * Returns true when the network is initialized.
     */
    open fun isInitialized(): Boolean {
        // Only state 0 counts; the initial 1 and states 2 to 5 all report false here.
        return state == 0
    }

    /**
     * Returns the class associated with the network.
     */
    @WorkerThread
    open fun getNetworkClass(): KClass<out Any> = AdapterRegistry::class

    @WorkerThread
    open fun isEarlyInit(): Boolean = false

    /**
     * Implement for adapters that supports Rewarded Video
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initRewarded(info: MediationInfo): MediationAdBase =
        throw NotImplementedError()

    /**
     * Implement for adapters that supports Interstitial Ad
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initInterstitial(info: MediationInfo): MediationAdBase =
        throw NotImplementedError()

    /**
     * Implement for adapters that supports Banner Ad
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun initBanner(info: MediationInfo): BannerMediationAd =
        throw NotImplementedError()

    /**
     * Implement for adapters that supports Banner Ad
     */
    @WorkerThread
    @Throws(NotFoundIDException::class, JSONException::class)
    open fun initBanner(info: MediationInfo, size: AdSize): BannerMediationAd =
        throw NotImplementedError()

    /**
     * Implement for adapters that support bidding.
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun initBidding(
        format: Int,
        info: MediationInfo,
        size: AdSize?
    ): BidAdUnit? = null

    /**
     * Implement for adapters that supports Cross Mediation
     */
    fun getCrossMediation(
        field: String,
        remote: JSONObject,
        format: Int,
        data: MediationInfo
    ): BidAdUnit? {
        // optString gives an empty string for a missing key, so both an absent value and "cas"
        // produce no cross-mediation unit.
        val id = remote.optString(field)
        return if (id.isEmpty() || id == "cas")
            null else CrossMediationBid(format, data, id)
    }

    @WorkerThread
    open fun getAdapterNameForMediation(netIndex: Int): String? = null

    @WorkerThread
    open fun getAdapterVersion(): String = "2.8.1"

    /**
     * Implement for adapters that supports Rewarded Bidding
     */
    @WorkerThread
    open fun initRewardedBidding(
        agent: MediationAdBase,
        extras: JSONObject?
    ): BiddingAdapter? = null

    /**
     * Implement for adapters that supports Interstitial Bidding
     */
    @WorkerThread
    open fun initInterstitialBidding(
        agent: MediationAdBase,
        extras: JSONObject?
    ): BiddingAdapter? = null

    /**
     * Implement for adapters that supports Banner Bidding
     */
    @WorkerThread
    open fun initBannerBidding(
        agent: MediationAdBase,
        extras: JSONObject?
    ): BiddingAdapter? = null

    /**
     * Implement for adapters that supported bidding.
     */
    @WorkerThread
    open fun buildBiddingRequest(
        settings: JSONObject,
        type: AdType,
        result: JSONObject
    ) = Unit

    /**
     * Implement for adapters that requires second process initialization.
     */
    open fun onInitSecondProcess(context: Context) = Unit

    /**
     * Returns true by default.
     */
    open val isActive: Boolean
        get() = true

    open fun initAppOpenAd(
        settings: String,
        manager: AdManager
    ): AppOpenAd? = null

    val settings: AdSettings
        get() = AndroidAdsHolder.settings

    /*
     * Library
     * ----------------------------------------------
     */

    fun getContextService(): AppContextProvider = ServiceLocator.contextService

    /**
     * Reads a static field by reflection, using the null receiver; a null field value becomes an
     * empty string.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String =
        Class.forName(className).getDeclaredField(constName).get(null)?.toString() ?: ""

    fun getUserID(): String = AndroidAdsHolder.userTargeting.userId

    /**
     * Compares with true so that an unset (null) demo flag counts as off.
     */
    val isDemoAdMode: Boolean
        get() = MediationAdapters.demoAdMode == true

    /**
     * True while bit 0 of the shared flags is clear; for example, flags 3 gives false and flags 2
     * gives true.
     */
    val isAvoidAndroid8ANRAllowed: Boolean
        get() = !((AdsUtils.flags and 1) == 1)

    /**
     * Picks the bidding config key for a format code: 1 is banner chosen by size, 2 is inter, 4 is
     * reward, and anything else gives null.
     */
    fun getRemoteField(
        adType: Int,
        size: AdSize?,
        allowMrec: Boolean,
        allowLead: Boolean
    ): String? = when (adType) {
        1 -> {
            val height = size?.height
            // Tested from the largest size down. Height 250 with allowMrec gives banner_rtbMREC;
            // the same height without it but with allowLead gives banner_rtbLEAD; height 90
            // without allowLead gives banner_rtb; height 49 or a null size gives null.
            when {
                height == null -> null
                allowMrec && height > 249 -> "banner_rtbMREC"
                allowLead && height > 89 -> "banner_rtbLEAD"
                height > 49 -> "banner_rtb"
                else -> null
            }
        }
        2 -> "inter_rtb"
        4 -> "reward_rtb"
        else -> null
    }

    /**
     * Reports success after waitTime milliseconds on the worker, with an empty message.
     */
    @JvmName("onInitializeDelayed")
    fun onInitializeDelayed(waitTime: Long) {
        CallScheduler.postWorkerDelayed(
            waitTime,
            createInitCallback(true, "")
        )
    }

    /**
     * Same as the overload above, with a fixed 500 ms delay.
     */
    fun onInitializeDelayed() {
        CallScheduler.postWorkerDelayed(
            500, createInitCallback(true, "")
        )
    }

    /**
     * Entry point for subclasses to report the initMain result; the outcome is applied on the
     * worker through onInitResult.
     */
    fun onInitialized(isSuccess: Boolean, error: String) {
        CallScheduler.runOnWorker(createInitCallback(isSuccess, error))
    }

    /**
     * Invoked when 15 s pass with state still 2. It notifies waiters but keeps them subscribed,
     * unlike a success.
     */
    open fun onInitializeTimeout() {
        state = 4
        errorMessage = "canceled by time out"
        Log.e("CAS", "Initialization\t[$net] $errorMessage")
        notifySubscribers()
    }

    /**
     * Marks the network initialized without running initMain, but only if it has not started;
     * waiters are not notified.
     */
    fun skipInitialize() {
        if (state == 1) {
            state = 0
        }
    }

    private fun createInitCallback(
        isSuccess: Boolean,
        error: String
    ): Runnable {
        return Runnable { onInitResult(isSuccess, error) }
    }

    /**
     * Success sets state 0 and drops all waiters after notifying them. Failure sets state 3 and
     * schedules a revert, so a later initialize call can try again.
     */
    @WorkerThread
    private fun onInitResult(isSuccess: Boolean, error: String) {
        if (isSuccess) {
            log("Initialization\t[$net] successes $error")
            state = 0
            errorMessage = null
        } else {
            Log.e("CAS", "Initialization\t[$net] failed: $error")
            state = 3
            errorMessage = error
            // The 30 s revert applies only if nothing else changed the state meanwhile; for
            // example, a late success that already set 0 is left alone.
            CallScheduler.postWorkerDelayed(30000L) {
                if (state == 3) {
                    state = 1
                    errorMessage = null
                    log("Initialization\t[$net] restored")
                }
            }
        }
        notifySubscribers()
        if (isSuccess) {
            subscribers = null
        }
    }

    /**
     * Does nothing unless state is 1, so repeat calls while running, after success or after a
     * terminal error are ignored.
     */
    internal fun initialize() {
        if (state == 1) {
            // A subclass may override isInitialized to report an SDK that is already running. In
            // that case state jumps to 0 and waiters are released without calling initMain.
            if (isInitialized()) {
                state = 0
                notifySubscribers()
                subscribers = null
            } else {
                performInit()
            }
        }
    }

    @WorkerThread
    private fun performInit() {
        // A failed verification has already set state 5 and errorMessage.
        if (!validateBeforeInit()) {
            notifySubscribers()
            subscribers = null
            return
        }

        // State 2 is set before the lock check so that unlockInitializeNetwork can find this
        // adapter parked and resume it.
        state = 2
        // A locked network stays in state 2, with no timeout armed, until another adapter unlocks
        // it.
        if (MediationAdapters.lockedNetworks.contains(net)) {
            log("Delayed init\t[$net] cause Locked by another network")
            return
        }
        log("Begin init\t[$net] B[${adTypeECPM[0]}] I[${adTypeECPM[1]}] R[${adTypeECPM[2]}]")
        try {
            initMain()

            // The timeout is armed only if state is still 2 when initMain returns. The delayed
            // check calls onInitializeTimeout only if state is still 2 after 15 s.
            if (state == 2) {
                CallScheduler.postWorkerDelayed(15000L) {
                    if (state == 2) onInitializeTimeout()
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Retries the whole init, including verification, once an activity is available; state
            // stays 2 meanwhile. If runWhenReady returns true, a retry is also posted after 2 s.
            log("Delayed init\t[$net] cause Activity not found")
            val action = Runnable { performInit() }
            if (CallScheduler.runWhenReady(action)) {
                CallScheduler.postWorkerDelayed(2000L, action)
            }
        } catch (err: Throwable) {
            // Any other throwable is terminal. A missing SDK class is reported as SDK Not Found
            // without a log; anything else is logged and its message kept.
            state = 5
            if (err is NoClassDefFoundError || err is ClassNotFoundException) {
                errorMessage = "SDK Not Found"
            } else {
                val errName = err.javaClass.name
                Log.e("CAS", "Catch Initialization\t[$net] failed:${':'}$errName", err)
                errorMessage = err.message
            }
            notifySubscribers()
            subscribers = null
        }
    }

    /**
     * Calls back at once when already initialized; otherwise it queues the listener. WeakReference
     * compares by identity, so the same manager subscribed twice is stored twice and notified
     * twice.
     */
    @WorkerThread
    internal fun subscribeOnInit(manager: MediationInitListener) {
        if (isInitialized()) {
            manager.onMediationInitialized(this)
        } else {
            val listener = WeakReference(manager)
            subscribers?.run {
                add(listener)
            } ?: run {
                subscribers = mutableSetOf(listener)
            }
        }
    }

    @WorkerThread
    private fun notifySubscribers() {
        // Listeners that were already garbage collected are skipped, but the set is not pruned.
        subscribers?.forEach {
            it.get()?.onMediationInitialized(this)
        }
    }

    /**
     * Non-empty verifier text marks the network failed, with state 5 and that text as
     * errorMessage. The false return stops performInit.
     */
    internal fun validateBeforeInit(): Boolean {
        // An exception from the verifier counts as its error text, or its name without a message.
        val invalidFields = try {
            getVerifyError(false)
        } catch (e: Throwable) {
            e.localizedMessage ?: e.toString()
        }
        if (invalidFields.isNotEmpty()) {
            Log.e("CAS", "Verification\t[$net] failed: $invalidFields")
            state = 5
            errorMessage = invalidFields
            return false
        }
        return true
    }

    fun log(message: String) {
        val logMessage = "Internal\t[$net] $message"
    }

    fun warning(message: String) {
        Log.w("CAS", "Internal\t[$net] $message")
    }

    /**
     * Adds a name to the shared locked set; that network then parks at state 2 in performInit
     * until it is unlocked.
     */
    @WorkerThread
    fun lockInitializeNetwork(network: String) {
        MediationAdapters.lockedNetworks.add(network)
    }

    /**
     * Removes the lock and, if the named adapter is parked in state 2, restarts its performInit,
     * which verifies again and arms the timeout.
     */
    @WorkerThread
    fun unlockInitializeNetwork(network: String) {
        MediationAdapters.lockedNetworks.remove(network)
        val initializer = MediationAdapters.getAdapter(network)
        if (initializer != null && initializer.state == 2) {
            initializer.performInit()
        }
    }

    /**
     * Any error while reading the shared settings yields null, the same result as a missing key.
     */
    fun getMetaData(key: String): String? =
        try {
            MediationAdapters.settings?.get(key)
        } catch (ignored: Throwable) {
            null
        }

    /*
     * Bidding API
     * ------------------------------------------
     */

    @WorkerThread
    @Throws(JSONException::class)
    fun getBiddingRequest(settings: JSONObject, type: AdType): JSONObject {
        // Every registered adapter appends its own fields into one shared object. An adapter that
        // throws is logged and skipped, and what the others added is kept.
        val mediations = MediationAdapters.getAdapters()
        var request = JSONObject()

        mediations.forEach {
            try {
                it.value.buildBiddingRequest(settings, type, request)
            } catch (err: Throwable) {
                Log.e("CAS", "Catch Build bidding request ${it.value.net}:${err.javaClass.name}", err)
            }
        }

        // Non-empty results are nested, so {"x":1} becomes {"adNetworks":{"x":1}}. If nothing was
        // added, an empty object is returned.
        if (request.length() != 0) {
            val nest = JSONObject()
            nest.put("adNetworks", request)
            request = nest
        }
        return request
    }
}
