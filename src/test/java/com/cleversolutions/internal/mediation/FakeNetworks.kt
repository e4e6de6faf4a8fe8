package com.cleversolutions.internal.mediation

import android.content.Context
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.ads.mediation.NetworkInitializer
import com.cleversolutions.basement.SimpleList
import com.cleversolutions.internal.AdsSettingsData
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Test networks: each agent does what its settings' "mode" says: fill, fail, or nothing (hang). */
class FakeNetwork(name: String) : NetworkInitializer(name) {
    val requests = CopyOnWriteArrayList<String>()

    override fun getVersionAndVerify() = "1"
    override fun getRequiredVersion() = "1"
    override fun initMain() = onInitialized(true, "")
    override fun initInterstitial(info: MediationInfo): MediationAdBase = FakeAgent(this, info.toJson().optString("mode"))
    override fun initRewarded(info: MediationInfo): MediationAdBase = FakeAgent(this, info.toJson().optString("mode"))

    override fun initBidding(index: Int, info: MediationInfo, size: AdSize?): BidAdUnit? {
        val json = info.toJson()
        return if (json.has("bid")) FakeBid(index, info, this, json) else null
    }
}

class FakeAgent(val owner: FakeNetwork, val mode: String) : MediationAdBase() {
    override fun requestAd() {
        owner.requests += identifier
        when (mode) {
            "fill" -> onAdLoaded()
            "fail" -> onAdFailedToLoad("No Fill", 3, -1f)
        }
    }

    override fun showAd() {
        onAdShown()
        onAdCompleted()
        onAdClosed()
    }
}

/** A bid that answers at once with its settings' price and notice urls. */
class FakeBid(format: Int, data: MediationInfo, val owner: FakeNetwork, val json: JSONObject) : BidAdUnit(format, data, false) {
    override fun prepareBid(context: Context, adFormat: Int, adSettings: AdSettings, floor: String) {
        owner.requests += "bid:" + data.name
        auctionId = "imp1"
        val bid = JSONObject().put("impid", "imp1").put("price", json.getDouble("bid"))
            .put("nurl", json.optString("nurl")).put("lurl", json.optString("lurl"))
        onBidSuccess(JSONObject().put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))))
    }

    override fun onBidSuccess(response: JSONObject) {
        parseBidResponse(response)
        super.onBidSuccess(response)
    }

    override fun createAgent(): MediationAdBase = FakeAgent(owner, "fill")
}

/** An HTTP endpoint on 127.0.0.1 that answers 200 with [body] (204 when null) and records the request paths. */
class LocalServer(var body: String? = "{}") : AutoCloseable {
    val requests = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString() + " " + ex.requestBody.readBytes().decodeToString()
            val out = body?.toByteArray()
            ex.sendResponseHeaders(if (out == null) 204 else 200, out?.size?.toLong() ?: -1)
            out?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }
    val url get() = "http://127.0.0.1:${server.address.port}"
    fun take(): String = requests.poll(15, TimeUnit.SECONDS) ?: error("no request")
    override fun close() = server.stop(0)
}

/** Settings with one provider per network name (with its settings JSON and eCPM), all in the waterfall of [type]. */
fun settingsOf(type: AdType, vararg providers: Triple<String, String, Float>) = AdsSettingsData().apply {
    this.providers = Array(providers.size) { NetworkData(providers[it].first, "", providers[it].second) }
    val order = IntArray(providers.size) { it }
    val ecpm = FloatArray(providers.size) { providers[it].third }
    when (type) {
        AdType.Interstitial -> { Interstitial = order; iEcpm = ecpm }
        AdType.Rewarded -> { Rewarded = order; rEcpm = ecpm }
        else -> { Banner = order; bEcpm = ecpm }
    }
}

/**
 * Makes these the manager's networks, initialized: once the app's own manager has found the real
 * ones, so that it does not put them back.
 */
fun useNetworks(vararg networks: FakeNetwork) {
    awaitAppAdapters()
    MediationAdapters.adapterCache = ConcurrentHashMap(networks.associateBy { it.net })
    networks.forEach { it.initialize() }
    val end = System.currentTimeMillis() + 5000
    while (networks.any { !it.isInitialized() } && System.currentTimeMillis() < end) Thread.sleep(10)
}

/** Load results, as the manager's load callbacks get them. */
class LoadResults(list: SimpleList<AdLoadCallback>) : AdLoadCallback {
    val results = LinkedBlockingQueue<String>()

    init {
        list.remove(this)
        list.head = SimpleList.Node(this, list.head)
    }

    override fun onAdLoaded(type: AdType) {
        results += "loaded $type"
    }

    override fun onAdFailedToLoad(type: AdType, error: String?) {
        results += "failed $type: $error"
    }

    /** The next result within [seconds], running the main thread's due tasks (not its clock) meanwhile. */
    fun take(seconds: Long = 15): String {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            results.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
        } while (System.currentTimeMillis() < end)
        return "none"
    }
}

/** Waits until the app's own manager has found its adapters, so that it puts none back later. */
fun awaitAppAdapters() {
    val found = System.currentTimeMillis() + 5000
    while (MediationAdapters.adapterCache == null && System.currentTimeMillis() < found) Thread.sleep(10)
}

/** The mediation's process-wide state as a new process has it: real adapters, no ad on screen, no cooldown or show delay, the default banner refresh. */
fun resetMediation() {
    awaitAppAdapters()
    MediationAdapters.adapterCache = null
    com.cleversolutions.internal.content.FullScreenContent.current = null
    (com.cleversolutions.ads.android.AndroidAdsHolder.settings as com.cleversolutions.internal.InternalSettings).apply { interDelay = 0; bannerRefresh = 30 }
    com.cleversolutions.internal.AdDelayGuard.nextShowTime = 0
    MediationAdapters.interstitialClosedAt.set(0)
}
