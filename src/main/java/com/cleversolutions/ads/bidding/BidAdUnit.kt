/*
 * Base for a network unit that bids in an auction run by a BidManager. postBidRequest sends a
 * BidHttpTask on the IO scheduler with this unit as listener. onBidSuccess picks the bid whose
 * impid equals auctionId and runs onRequestSuccess, which stores resultCpm, tells the manager and
 * lets a waiting auction go on. Failures go through onBidRequestFailed, which informs the manager,
 * clears the bid and passes the failure to AdRequestState. sendWin and sendLoss send each bid's
 * win or loss notice at most once, and the companion builds device and user fields from shared
 * BidUtils values and user targeting.
 */
package com.cleversolutions.ads.bidding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.bidding.BidHttpTask
import com.cleversolutions.internal.bidding.BidManager
import com.cleversolutions.internal.bidding.BidUtils
import com.cleversolutions.internal.mediation.AdLoadListener
import com.cleversolutions.internal.mediation.AdRequestState
import com.cleversolutions.internal.mediation.BannerManager
import com.cleversolutions.ads.android.AndroidAdsHolder
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Calendar

@Suppress("LeakingThis")
abstract class BidAdUnit(@JvmField val format: Int, val data: MediationInfo, enabled: Boolean) : AdRequestState(), AdAgent, AdLoadListener, BidListener {

    @JvmField
    var agent: MediationAdBase? = null
    /**
     * Set by parseBidResponse and cleared by reset; null means no bid is held.
     */
    @JvmField
    var bid: BidResponse? = null
    /**
     * Zero until startExpiry, and isExpired stays false while it is zero.
     */
    private var expiresAt = 0L
    /**
     * Held weakly, so every use checks get() except attachToManager, which requires a live
     * manager.
     */
    var managerRef: WeakReference<BidManager>? = null
    /**
     * Compared with each item's impid when a response is parsed.
     */
    @JvmField
    protected var auctionId = ""
    protected var priceAccuracy = 1
    /**
     * The cpm at the last success, set back to 0.0 on each failure.
     */
    var resultCpm = 0.0
        protected set
    // For override methods
    @WorkerThread @Throws(org.json.JSONException::class) open fun prepareBid(context: Context, testMode: Int, adSettings: AdSettings, floor: String) {}

    @WorkerThread abstract fun createAgent(): MediationAdBase
    open fun onDataReady(data: MediationInfo) {}

    open val network: String get() = data.network

    /**
     * 0.0 while no bid is held.
     */
    open val cpm: Double get() = bid?.price ?: 0.0

    fun parseBidResponse(response: JSONObject) {
        // Replaces any earlier bid, with null when nothing matches.
        bid = response.findBid(auctionId)
    }

    /**
     * Leaves resultCpm and expiresAt unchanged.
     */
    open fun reset() {
        bid = null
        auctionId = ""
    }

    /**
     * Walks seatbid[i].bid[j] in order and returns the first item whose impid equals requestedId,
     * reading bidid and cur from the top-level object. For
     * {"cur":"EUR","seatbid":[{"seat":"s1","bid":[{"impid":"a"},{"impid":"b","price":1.5}]}]} and
     * requestedId "b", the result has seat s1, currency EUR and price 1.5. A missing seatbid or
     * bid array throws and is caught, returning null, and so does an empty object.
     */
    private fun JSONObject.findBid(requestedId: String): BidResponse? {
        if (length() > 0) {
            try {
                // All Seats
                val seats = getJSONArray("seatbid")
                val seatsCount = seats.length()
                if (seatsCount > 0) {
                    for (i in 0 until seatsCount) {
                        val seat = seats.getJSONObject(i)
                        // Bids from Seat
                        val items = seat.getJSONArray("bid")
                        val seatId = seat.optString("seat")
                        val itemsCount = items.length()
                        if (itemsCount > 0) {
                            for (j in 0 until itemsCount) {
                                val item = items.getJSONObject(j)
                                if (item.optString("impid") == requestedId) {
                                    val bidId = optString("bidid")
                                    val currency = optString("cur", "USD")
                                    return BidResponse(item, seatId, bidId, currency)
                                }
                            }
                        }
                    }
                    return null
                }
            } catch (e: Exception) {
                Log.e("CAS", "Catch Create bid response:${e.javaClass.name}", e)
                return null
            }
        }
        return null
    }

    /**
     * currStatus comes from AdRequestState; a held bid alone is not enough.
     */
    open fun isAdCached() = bid != null && currStatus == 0

    fun isExpired() : Boolean = expiresAt > 0 && expiresAt < System.currentTimeMillis()

    open fun getAdm(): String? = bid?.adm

    @WorkerThread
    override fun onRequestFailed(delay: Long, status: Int) {
        resultCpm = 0.0
        // The bid is cleared before the failure is passed to the base class.
        reset()
        super.onRequestFailed(delay, status)
    }

    @WorkerThread
    fun onBidRequestFailed(error: BidError, delay: Long) {
        val manager = managerRef?.get()
        if (manager != null) {
            manager.onUnitFailed(this, error)
            // No-bid response (204) while the manager has a floor price
            if (delay < 0L && error.code == 204 && manager.floorCpm > 0.0) {
                onRequestFailed(10_000L, 3)
                return
            }
        }
        // Also reached when the manager is gone, in which case no manager is told.
        resultCpm = 0.0
        reset()
        super.onRequestFailed(delay, 3)
    }

    @WorkerThread
    fun onBidRequestFailed(message: String) {
        // Code 0 marks a local failure, and -1 lets the no-bid check above apply.
        onBidRequestFailed(BidError(0, message, null), -1L)
    }

    @WorkerThread
    override fun onBidFailed(error: BidError) {
        onBidRequestFailed(error, -1L)
    }

    @WorkerThread
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // Read after the response was parsed, so this is the new bid's price, or 0.0 if none
        // matched.
        resultCpm = cpm
        val manager = managerRef?.get()
        if (manager != null) {
            manager.dispatchStatus(this)
            val auction = manager.biddingTask
            if (auction != null) {
                // Marks the running auction as having a filled bid and gives it this price.
                auction.bidFilled = true
                auction.reportCpm(cpm)
                // When the auction waits for this unit, its timeout is cancelled and the auction
                // is posted to go on at once.
                if (auction.timeoutTask.isUnitCurrent(this)) {
                    auction.timeoutTask.cancel()
                    CallScheduler.postWorker(auction)
                }
            }
        }
    }

    @WorkerThread
    override fun onRequestTimeout() {
        super.onRequestTimeout()
        // A timeout is reported to the manager as code 408.
        managerRef?.get()?.onUnitFailed(this, BidError(408, "Timeout", null))
    }

    @WorkerThread
    open fun sendLoss(reason: Int, price: Double) {
        val response = bid
        if (response != null) {
            var lossNotice: String? = null
            if (response.available) {
                response.available = false
                val noticeUrl = response.raw?.optString("lurl")
                if (!noticeUrl.isNullOrEmpty()) {
                    lossNotice = BidUtils.applyMacros(noticeUrl, price, reason, response)
                }
            }
            if (lossNotice != null) {
                sendNotification(lossNotice, null)
            }
        }
        reset()
    }

    @WorkerThread
    open fun sendWin(winPrice: Double, callback: BidListener) {
        val response = bid
        if (response != null) {
            var winNotice: String? = null
            if (response.available) {
                response.available = false
                val noticeUrl = response.raw?.optString("nurl")
                if (!noticeUrl.isNullOrEmpty()) {
                    // The reason passed for a win is 0.
                    winNotice = BidUtils.applyMacros(noticeUrl, winPrice, 0, response)
                }
            }
            if (winNotice != null) {
                sendNotification(winNotice, callback)
                return
            }
        }
        callback.onBidFailed(BidError(0, "Bid is null", null))
    }

    @WorkerThread
    fun sendNotification(host: String, dataResponse: BidListener?) {
        // A null dataResponse means the result of the request is not reported anywhere.
        CallScheduler.postIo(BidHttpTask(host, "", null, null, dataResponse))
    }

    @WorkerThread
    fun postBidRequest(host: String, postBody: String) {
        // This unit is the listener, so the reply comes back to onBidSuccess or onBidFailed.
        CallScheduler.postIo(BidHttpTask(host, postBody, null, null, this))
    }

    @WorkerThread
    override fun onBidSuccess(response: JSONObject) {
        // Parsing comes first so that onRequestSuccess reads the new bid's cpm.
        parseBidResponse(response)
        onRequestSuccess()
    }

    fun attachAgent(agent: MediationAdBase, manager: BidManager) {
        // The agent starts with this unit's current cpm.
        agent.initManager(manager.type, manager, cpm, data)
        agent.priceAccuracy = priceAccuracy
        val adController = manager.getController()
        // Only a banner agent under a BannerManager takes the controller's ad size, which is then
        // checked.
        if (agent is BannerMediationAd && adController is BannerManager) {
            agent.size = adController.adSize
            agent.validateSize()
        }
        // Assigned last, so onAdLoaded counts as success only once attaching is done.
        this.agent = agent
    }

    fun attachToManager(agent: MediationAdBase) {
        attachAgent(agent, managerRef?.get()!!)
    }

    fun startExpiry() {
        // 300000 ms, so the bid expires five minutes after this call.
        expiresAt = System.currentTimeMillis() + 300_000
    }

    override fun onAdFailed(agent: MediationAdBase) {
        // The load listener is detached on either outcome.
        agent.loadListener = null
    }

    override fun onAdLoaded(agent: MediationAdBase) {
        agent.loadListener = null
        // Only the agent attached now counts; a loaded agent that was replaced is just detached.
        if (this.agent == agent) {
            onRequestSuccess()
        }
    }

    companion object {
        // Get a JSONObject representing the geographical location
        @JvmStatic
        fun buildDeviceGeo(): JSONObject {
            return JSONObject().apply {
                // With no location, the object stays empty.
                AndroidAdsHolder.userTargeting.location?.also { put("lat", it.latitude).put("lon", it.longitude).put("accuracy", it.accuracy).put("type", 1) }
            }
        }

        // Get the connection type (e.g., WiFi or cellular data)
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun getConnectionType(context: Context): Int {
            val currentTime = System.currentTimeMillis()
            val stableTime = currentTime - 60_000L // 60 sec is minimal time to update connection type
            // The result is cached for 60 seconds. connectionTypeTime is updated before the query, so a
            // failure returns 0 once and later calls in the window return the old connectionType.
            if (BidUtils.connectionTypeTime <= stableTime) {
                try {
                    BidUtils.connectionTypeTime = currentTime
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo throws here, and the catch then returns 0.
                    val info = cm.activeNetworkInfo!!
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        BidUtils.connectionType = 2
                    } else {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // Example: LTE gives 6, HSPA gives 5, EDGE gives 4, and any type not
                        // listed gives 3.
                        BidUtils.connectionType = when (telephonyManager.networkType) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> 4
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSUPA -> 5
                            TelephonyManager.NETWORK_TYPE_LTE -> 6
                            else -> 3
                        }
                    }
                } catch (ex: Exception) {
                    Log.e("CAS", "Catch Get network class:${ex.javaClass.name}", ex)
                    return 0
                }
            }
            return BidUtils.connectionType
        }

        // Get screen dimensions
        @JvmStatic
        fun getScreenSize(context: Context): Point {
            return try {
                // With screenShort 1080 and screenLong 1920, portrait gives Point(1080, 1920) and
                // any other orientation gives Point(1920, 1080).
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    Point(BidUtils.screenShort, BidUtils.screenLong)
                else Point(BidUtils.screenLong, BidUtils.screenShort)
            } catch (e: Throwable) {
                Log.e("CAS", "Catch Get screen orientation:${e.javaClass.name}", e)
                // On failure the landscape order is used.
                Point(BidUtils.screenLong, BidUtils.screenShort)
            }
        }

        @JvmStatic
        fun buildUserInfo(): JSONObject {
            return JSONObject().apply {
                val settings = AndroidAdsHolder.userTargeting
                val age = settings.age
                // Written only for a positive age. A gender other than 1 or 2 is omitted.
                if (age > 0) {
                    // For age 30 this is the current year minus 30.
                    val yob = Calendar.getInstance().get(Calendar.YEAR) - age
                    put("yob", yob)
                }
                when (settings.gender) {
                    1 -> put("gender", "M")
                    2 -> put("gender", "F")
                }
            }
        }
    }
}
