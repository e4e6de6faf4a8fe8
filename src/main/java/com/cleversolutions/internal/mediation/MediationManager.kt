/*
 * Runs ad mediation for one manager id. Each public load, show, banner or enable call is wrapped
 * in a ManagerTask and passed to CallScheduler.runOnWorker, and run() then dispatches on an action
 * code to the interstitial, the rewarded or the per-size banner managers. applySettings replaces
 * settingsData and calls initialize. initialize pushes those settings into shared state (Config,
 * AdsUtils, InternalSettings, the adapters and BidUtils), reads device details the first time,
 * rebuilds every ad manager from the new settings, and posts the init listener once.
 * enabledPlacements is a bitmask shared by isEnabled, the SET_LOCK_PLACEMENT action and
 * initialize, and it decides which managers carry over their predecessor's state.
 */
package com.cleversolutions.internal.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.WebSettings
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdManagerPrivate
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdStatusListener
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.OnInitializationListener
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.basement.CancelableTask
import com.cleversolutions.basement.SimpleList
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.AdsUtils
import com.cleversolutions.internal.CallbackHolder
import com.cleversolutions.internal.Config
import com.cleversolutions.internal.InternalSettings
import com.cleversolutions.internal.ManagerBuilder
import com.cleversolutions.internal.ServiceLocator
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.bidding.BidUtils
import com.cleversolutions.internal.content.BannerContent
import java.lang.ref.WeakReference
import java.net.NetworkInterface
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale

class MediationManager(builder: ManagerBuilder) : AdManagerPrivate {

    private val managerId = builder.managerId
    internal val testMode = builder.testMode

    internal val loadCallbacks = SimpleList<AdLoadCallback>()
    internal val eventCallbacks = SimpleList<AdStatusListener>()

    /**
     * The app's own ad, shown when no network fills.
     */
    var lastPageAd: LastPageAdContent? = null
    /**
     * Set only from the builder. initialize clears it before posting it, so the listener fires at
     * most once per manager.
     */
    private var initListener: OnInitializationListener? = builder.initListener

    /**
     * Bitmask of enabled placements. SET_LOCK_PLACEMENT maps flag 1 to banners, 2 to interstitial
     * and 4 to rewarded. It starts with the low four bits set, so every placement begins enabled.
     */
    private var enabledPlacements: Int = 0b1111

    /**
     * Cancelled and cleared at the start of APPLY_SETTINGS, before the new settings replace the
     * old ones.
     */
    private var pendingTask: CancelableTask? = null
    /**
     * Replaced only when APPLY_SETTINGS receives a non-null AdsSettingsData. New managers are
     * built from whichever instance is current when initialize runs.
     */
    internal var settingsData = AdsSettingsData()
    private lateinit var interstitial: AdManager
    private lateinit var rewarded: AdManager
    /**
     * One BannerManager per AdSize. LOAD_BANNER adds entries lazily, and initialize rebuilds every
     * entry under the same keys.
     */
    private var bannerPlacements = mutableMapOf<AdSize, BannerManager>()
    private var defaultSize: AdSize = AdSize.BANNER

    /**
     * The placeholder managers use empty arrays so that show and ready calls work before any
     * settings arrive. Only a weak reference is registered in ServiceLocator.managers, so that map
     * alone does not keep this manager alive.
     */
    init {
        interstitial = AdManager(AdType.Interstitial, settingsData, IntArray(0), null)
        rewarded = AdManager(AdType.Rewarded, settingsData, IntArray(0), null)
        val weakRef = WeakReference(this)
        interstitial.owner = weakRef
        rewarded.owner = weakRef
        ServiceLocator.managers[managerId] = weakRef
    }

    override fun getManagerId() = managerId

    /**
     * Every bit of the type's flag must be set. For example, with enabledPlacements 0b1101 the
     * interstitial flag 2 gives 0b1101 and 2 = 0, so the result is false.
     */
    override fun isEnabled(type: AdType): Boolean {
        val flag = type.toFlag()
        return (enabledPlacements and flag) == flag
    }

    override fun getLoadCallbacks(): SimpleList<AdLoadCallback> {
        return loadCallbacks
    }

    override fun getDefaultSize() = defaultSize

    /**
     * A null argument keeps the current settingsData, but initialize still runs again with it.
     */
    fun applySettings(data: AdsSettingsData?) {
        CallScheduler.runOnWorker(ManagerTask(APPLY_SETTINGS, data))
    }

    /**
     * Ready checks query the managers directly on the caller's thread, unlike loads and shows,
     * which are queued.
     */
    override fun isRewardedReady(): Boolean {
        return rewarded.canShow(true, false)
    }

    override fun isInterstitialReady(): Boolean {
        return interstitial.canShow(true, true)
    }

    override fun loadInterstitial() {
        CallScheduler.runOnWorker(ManagerTask(LOAD_INTERSTITIAL))
    }

    override fun loadRewarded() {
        CallScheduler.runOnWorker(ManagerTask(LOAD_REWARDED))
    }

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
        CallScheduler.runOnWorker(ManagerTask(SHOW_INTERSTITIAL, activity, callback))
    }

    override fun showRewarded(activity: Activity, callback: AdCallback?) {
        CallScheduler.runOnWorker(ManagerTask(SHOW_REWARDED, activity, callback))
    }

    /**
     * Loads a banner of the container's size into it, completing the banner it shows.
     */
    fun loadBanner(container: AdContainer) {
        // The container's current content is captured now, so the task uses the content as it was
        // when the call was made.
        CallScheduler.runOnWorker(ManagerTask(LOAD_BANNER, container, container.content))
    }

    fun setEnabled(type: AdType, enabled: Boolean) {
        CallScheduler.runOnWorker(ManagerTask(SET_LOCK_PLACEMENT, type, enabled))
    }

    /**
     * The meaning of arg1 and arg2 depends on the action. Show actions use safe casts and pass
     * null on a mismatch. The other actions use hard casts and throw ClassCastException if the
     * arguments are of the wrong type.
     */
    inner class ManagerTask(
        private val action: Int, private val arg1: Any? = null, private val arg2: Any? = null
    ) : Runnable {

        /**
         * An action code that matches no branch does nothing, because this when has no else
         * branch.
         */
        @SuppressLint("MissingPermission")
        override fun run() {
            when (action) {
                LOAD_INTERSTITIAL -> {
                    // State is reset before the request, so each load call starts a new request
                    // cycle.
                    interstitial.resetState()
                    interstitial.startRequest()
                }

                LOAD_REWARDED -> {
                    rewarded.resetState()
                    rewarded.startRequest()
                }

                SHOW_INTERSTITIAL -> {
                    val activity = arg1 as? Activity
                    interstitial.show(activity, arg2 as? AdCallback, true)
                }

                SHOW_REWARDED -> {
                    val activity = arg1 as? Activity
                    rewarded.show(activity, arg2 as? AdCallback, false)
                }

                // Banner managers are created lazily, one per AdSize, and reused for later
                // containers of the same size. arg1 is hard-cast, so it must be an AdContainer.
                LOAD_BANNER -> {
                    val container = arg1 as AdContainer
                    val content = arg2 as? BannerContent
                    val bannerManager = bannerPlacements[container.getSize()]
                    if (bannerManager == null) {
                        val manager = BannerManager(AdType.Banner, settingsData, settingsData.Banner, container.getSize())
                        manager.owner = WeakReference(this@MediationManager)
                        bannerPlacements[container.getSize()] = manager
                        manager.loadIntoContainer(container, content)
                    } else {
                        bannerManager.loadIntoContainer(container, content)
                    }
                }

                // Does nothing when no banner manager exists for the size in arg1. Otherwise it
                // calls processQueue with 1 and the AdSize in arg2.
                REMOVE_RECYCLER -> {
                    bannerPlacements[arg1 as AdSize]?.processQueue(1, arg2 as AdSize)
                }

                // Enabling sets the bit and starts requests only for flags 1, 2 and 4. Disabling
                // only clears the bit and leaves current loads alone. For example, disabling
                // interstitial turns 0b1111 into 0b1111 and inv(2) = 0b1101.
                SET_LOCK_PLACEMENT -> {
                    val type = arg1 as AdType
                    val enabled = arg2 as Boolean
                    val uType = type.toFlag()
                    if (enabled) {
                        enabledPlacements = enabledPlacements or uType
                        when (uType) {
                            1 -> bannerPlacements.forEach {
                                it.value.startRequest()
                            }
                            2 -> interstitial.startRequest()
                            4 -> rewarded.startRequest()
                        }
                    } else {
                        enabledPlacements = enabledPlacements and uType.inv()
                    }
                }

                APPLY_SETTINGS -> {
                    // The pending task is cancelled before the settings are swapped and initialize
                    // reruns.
                    pendingTask?.cancel()
                    pendingTask = null
                    if (arg1 is AdsSettingsData) settingsData = arg1
                    initialize()
                }

                // Reached only through CallScheduler.postMain from initialize. arg1 must be the
                // listener that was cleared there.
                INIT_COMPLETE -> (arg1 as OnInitializationListener).onInitialization(true, null)
                INIT_CALLBACK_APPLY -> CallbackHolder.current =
                    CallbackHolder(this@MediationManager, arg1 as AdCallback, null)
                // Clears the shared holder only if it belongs to this manager, so a holder set by
                // another manager is left in place.
                INIT_CALLBACK_CLEAR -> if (CallbackHolder.current?.manager?.get() == this@MediationManager) CallbackHolder.current =
                    null
                INIT_COMPLETE_ALL -> CallbackHolder.current?.finished = true
            }
        }
    }

    /**
     * Must run off the main thread. It reads device details such as the advertising id and the
     * network interfaces, and it rebuilds every manager. Each settings apply calls it.
     */
    @WorkerThread
    fun initialize() {
        // analyticsFlags is taken from settings only while it still equals 4. testMode then ORs in
        // 8, so collectAnalytics 1 becomes 9.
        if (Config.analyticsFlags == 4) {
            Config.analyticsFlags = settingsData.collectAnalytics
            if (testMode) Config.analyticsFlags = Config.analyticsFlags or 8
        }
        AdsUtils.privacy = settingsData.privacy
        AdsUtils.cancelNetLevel = settingsData.cancelNetLvl

        (AndroidAdsHolder.settings as InternalSettings).apply {
            // Consent is derived from privacyPref only while consentState is 0. Bit 0 must be set,
            // and bit 1 then selects the value. For example, 0b11 gives setConsent(1), 0b01 gives
            // setConsent(2), and 0b00 or 0b10 leaves consent unchanged.
            if (consentState == 0) {
                val pref = settingsData.privacyPref
                if ((pref and 0b1) == 1) {
                    if ((pref and 0b10) == 2) setConsent(1)
                    else setConsent(2)
                }
            }

            val updatedBanner = settingsData.banner_refresh
            // A negative value keeps the current interval, and 0 or above is copied as is. The
            // same rule applies to inter_delay below.
            if (updatedBanner > -1) {
                bannerRefresh = if (updatedBanner <= 0) 0 else updatedBanner
                "The interval display Banner between load next Ad changed to " + settingsData.banner_refresh + " seconds by Remote Settings"
            }
            val updatedInter = settingsData.inter_delay
            if (updatedInter > -1) {
                interDelay = if (updatedInter <= 0) 0 else updatedInter
                "The interval between impressions Interstitial Ad changed to " + settingsData.inter_delay + " seconds by Remote Settings"
            }
            settingsData.privacy?.let {
                "Server apply privacy policy: $it"
            }
        }
        "Create mediation with layers: " + settingsData.providers.size
        settingsData.actual = true
        // The provider index is also the index into the bEcpm, iEcpm and rEcpm lists, so those
        // lists must follow the same order as providers. A null provider entry is skipped with a
        // warning.
        for ((index, info) in settingsData.providers.withIndex()) {
            if (info == null) {
                Log.w(LOG_TAG, "Create are empty info")
                continue
            }
            val adapter = MediationAdapters.getAdapter(info.network) ?: continue
            // An app id from settings is used only when the adapter has none yet, and only for the
            // network names listed here.
            if (adapter.appID.isEmpty()) {
                val appID = when (adapter.net) {
                    "AppLovin" -> settingsData.applovin_app_id
                    "MAX" -> settingsData.applovin_app_id
                    "AdMob" -> settingsData.admob_app_id
                    "IronSource" -> settingsData.ironsource_app_id
                    else -> null
                }
                if (appID != null) adapter.appID = appID
            }
            // t selects the banner, interstitial or rewarded list and the matching slot in
            // adTypeECPM. A zero slot takes the new value, and a non-zero slot is averaged with
            // it, so 2.0 and 4.0 give 3.0. Values of 0 or below, and indexes past the end of a
            // list, leave the slot unchanged.
            for (t in 0..2) {
                val list = when (t) {
                    0 -> settingsData.bEcpm
                    1 -> settingsData.iEcpm
                    else -> settingsData.rEcpm
                }
                if (index < list.size) {
                    val value = list[index]
                    if (value > 0f) {
                        val current = adapter.adTypeECPM
                        adapter.adTypeECPM[t] = if (current[t] == 0f) value else (current[t] + value) * 0.5f
                    }
                }
            }
            // A failing adapter is logged and skipped, so the remaining providers are still
            // prepared.
            try {
                adapter.prepareSettings(info)
            } catch (t: Throwable) {
                Log.e("CAS", "Apply settings [${info.name}] with error: $t")
            }
        }
        val context = ServiceLocator.getContext()
        // Values from settings override BidUtils only when they are present, and a later
        // initialize can overwrite them.
        settingsData.userIP?.let {
            BidUtils.ipAddress = it
        }
        settingsData.appName?.let {
            BidUtils.appName = it
        }
        // Falls back to an empty string if the lookup fails, including when versionName is null
        // and the !! throws.
        BidUtils.appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Catch ".plus("Get app version").plus(':').plus(e.javaClass.name), e)
            ""
        }
        // The flag is set before any reads, so later initialize calls skip this whole block even
        // if some steps below fail.
        if (!BidUtils.deviceInfoRead) {
            BidUtils.deviceInfoRead = true
            BidUtils.userAgent = try {
                WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Catch ".plus("Get user agent").plus(':').plus(e.javaClass.name), e)
                ""
            }
            try {
                context.resources.displayMetrics.apply {
                    // screenLong takes the longer screen side and screenShort the shorter. For
                    // example, 1080x2340 gives 2340 and 1080.
                    if (widthPixels < heightPixels) {
                        BidUtils.screenLong = heightPixels
                        BidUtils.screenShort = widthPixels
                    } else {
                        BidUtils.screenLong = widthPixels
                        BidUtils.screenShort = heightPixels
                    }
                    try {
                        // deviceType becomes 5 only for an XLARGE screen layout at one of the four
                        // listed densities. Otherwise it is 4. If the display metrics themselves
                        // fail, the outer catch sets it to 1 and zeroes both screen sizes.
                        BidUtils.deviceType =
                            if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                if (densityDpi == DisplayMetrics.DENSITY_DEFAULT || densityDpi == DisplayMetrics.DENSITY_HIGH || densityDpi == DisplayMetrics.DENSITY_TV || densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                                    5
                                } else 4
                            } else 4
                    } catch (t: Throwable) {
                        Log.e(LOG_TAG, "Catch Get Screen config metrics:" + t.javaClass.name, t)
                    }
                }
            } catch (t: Throwable) {
                BidUtils.deviceType = 1
                BidUtils.screenShort = 0
                BidUtils.screenLong = 0
                Log.e(LOG_TAG, "Catch ".plus("Get Display metrics").plus(':').plus(t.javaClass.name), t)
            }
            try {
                val config = AndroidAdsHolder.settings as InternalSettings
                // Skipped when consent is refused (2). A cached "advID" from preferences avoids
                // asking Play services again.
                if (config.consentState != 2) {
                    val cachedId = AdsUtils.getPreferences()?.getString("advID", "") ?: ""
                    BidUtils.advertisingId = cachedId
                    if (cachedId.isEmpty()) {
                        // If the Play services identifier class is not on the classpath,
                        // Class.forName throws, and the catch below logs a warning. When limit ad
                        // tracking is on, advertisingId keeps the cached value, which is empty at
                        // this point.
                        Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                        val id = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)
                        if (!id.isLimitAdTrackingEnabled) {
                            id.id?.let {
                                BidUtils.advertisingId = it
                                AdsUtils.getPreferences()?.edit()?.putString("advID", it)?.apply()
                            }
                        }
                    }
                }
            } catch (ignored: Throwable) {
                Log.w(LOG_TAG, "Google Advertising ID is not available in this device.")
            }
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The carrier is read only on GSM phones and is URL-encoded as UTF-8.
                if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    BidUtils.carrier = URLEncoder.encode(telephonyManager.networkOperatorName, "UTF-8")
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Catch ".plus("Get network operator name").plus(':').plus(e.javaClass.name), e)
            }
            if (BidUtils.ipAddress.isEmpty()) {
                try {
                    loop@ for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (addr in Collections.list(intf.inetAddresses)) {
                            if (!addr.isLoopbackAddress) {
                                val sAddr = addr.hostAddress
                                val isIPv4 = sAddr != null && !sAddr.contains(":")
                                if (isIPv4) {
                                    if (!sAddr.startsWith("192.168.")) BidUtils.ipAddress = sAddr
                                }
                                if (BidUtils.ipAddress.isNotEmpty()) break@loop
                            }
                        }
                    }
                } catch (ex: Exception) {
                    Log.e(LOG_TAG, "Catch ".plus("Get IP Address").plus(':').plus(ex.javaClass.name), ex)
                }
            }
        }
        // Adapters marked for early init start only after every adapter has been given its
        // settings above.
        MediationAdapters.getAdapters().forEach {
            if (it.value.isEarlyInit()) it.value.initialize()
        }
        if (testMode) {
            Log.e(
                LOG_TAG, ("Initialization complete in TEST AD MODE by CAS version: " + "2.8.1") + " for enabled placements: " + enabledPlacements.toString(
                    2
                ) + "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.d(
                LOG_TAG,
                ("Initialization complete with id: ".plus(managerId).plus(" by CAS version: ").plus("2.8.1").plus(" for enabled placements: ")) +
                enabledPlacements.toString(2)
            )
            // The test device id hint is logged only when the app is debuggable.
            ServiceLocator.getTopContext()?.let {
                if (AdsUtils.isDebuggable(it)) {
                    Log.d(
                        LOG_TAG,
                        try {
                            if (AdsUtils.isDebuggable(it)) {
                                Class.forName("android.provider.Settings\$Secure")
                                val id = Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
                                "To get test ads on this device, use CAS.getSettings().getTestDeviceIDs().add(\"" + AdsUtils.normalizeId(id, null)
                                    .uppercase(Locale.getDefault()) + "\")"
                            } else "Unable to get device id in release build. Check the Debug build to get the device ID and test ads."
                        } catch (e: Throwable) {
                            "Get Device ID failed: $e"
                        }
                    )
                }
            }
        }
        // Managers are rebuilt here, after the adapters are configured, so they are built from the
        // final settingsData. Inside each apply, the interstitial and rewarded names still refer
        // to the old managers, because the property is assigned only after apply returns. The old
        // interstitial or rewarded manager is handed on only when its placement bit is set;
        // otherwise it is simply dropped. Every banner manager is always handed its predecessor.
        val weakRef = WeakReference(this)
        // Every known banner size is rebuilt with the new settings. The previous manager is passed
        // to onManagerUpdated.
        bannerPlacements = bannerPlacements.mapValues {
            val size = it.key
            val manager = BannerManager(AdType.Banner, settingsData, settingsData.Banner, size)
            manager.owner = weakRef
            manager.onManagerUpdated(it.value)
            manager
        }.toMutableMap()
        interstitial = AdManager(AdType.Interstitial, settingsData, settingsData.Interstitial, null).apply {
            owner = weakRef
            if ((enabledPlacements and 2) == 2) onManagerUpdated(interstitial)
        }
        rewarded = AdManager(AdType.Rewarded, settingsData, settingsData.Rewarded, null).apply {
            owner = weakRef
            if ((enabledPlacements and 4) == 4) onManagerUpdated(rewarded)
        }
        // The listener is cleared before it is posted, so a second initialize does not notify it
        // again.
        initListener?.let {
            initListener = null
            CallScheduler.postMain(ManagerTask(INIT_COMPLETE, it))
        }
    }

    /**
     * Action codes matched in ManagerTask.run. Each code must stay distinct, or a task would run
     * the wrong branch.
     */
    companion object {
        private const val LOG_TAG = "CAS"
        private const val LOAD_INTERSTITIAL = 2
        private const val LOAD_REWARDED = 3
        private const val SHOW_INTERSTITIAL = 4
        private const val SHOW_REWARDED = 5
        private const val SET_LOCK_PLACEMENT = 7
        private const val REMOVE_RECYCLER = 8
        private const val LOAD_BANNER = 11
        private const val APPLY_SETTINGS = 14
        private const val INIT_COMPLETE = 15
        private const val INIT_CALLBACK_APPLY = 16
        private const val INIT_CALLBACK_CLEAR = 17
        private const val INIT_COMPLETE_ALL = 18
    }
}
