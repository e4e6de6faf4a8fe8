/*
 * Runs a bid for one MAX ad unit by loading a real MAX ad and turning the result into a price.
 * prepareBid creates a banner, interstitial or rewarded agent, sets this unit as its load listener
 * and starts the request. Agents expose their last MaxAd or MaxError through AdLoadState, which
 * onAdLoaded and onAdFailed read to set the bid, a display network name and a matching
 * MediationInfo. That MediationInfo comes from the entries collected by onDataReady. A win is
 * answered with an empty JSON object, and a loss acts only on an expired ad.
 */
package com.cleversolutions.adapters.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.ads.bidding.BidResponse
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.internal.bidding.BidUtils
import org.json.JSONObject
import java.util.Locale

internal class AppLovinBiddingUnit(
	format: Int,
	data: MediationInfo,
	val unitId: String,
	val adapter: AppLovinSdkAdapter
) : BidAdUnit(format, data, false) {

	/**
	 * Holds every MediationInfo passed to onDataReady, duplicates included. onAdLoaded takes the
	 * first entry whose network equals the normalized network name.
	 */
	private val listeners = ArrayList<MediationInfo>(8)
	@JvmField
	var networkName = "MAX"
	val sdk: AppLovinSdk
		get() = adapter.getSdk()

	override fun prepareBid(
		context: Context,
		testMode: Int,
		adSettings: AdSettings,
		floor: String
	) {
		// Resets the name on each bid, so a network reported by an earlier load does not carry
		// over.
		setNetworkName("MAX")
		val agent: MediationAdBase
		// 1 - banner, 2 - interstitial, 4 - rewarded
		when (format) {
			1 -> {
				agent = AppLovinMaxBannerAgent(this)
			}
			2 -> {
				agent = MaxInterstitialAdapter(this)
			}
			4 -> {
				agent = MaxRewardedAdapter(this)
			}
			else -> throw NotImplementedError()
		}
		// The listener is set before beginRequest, so the load callbacks reach this unit.
		attachToManager(agent)
		agent.loadListener = this
		agent.beginRequest()
	}

	override fun isAdCached(): Boolean {
		// Both the base class and the agent must report cached; with no agent the result is false.
		return super.isAdCached() && agent?.isAdCached() == true
	}

	override fun createAgent(): MediationAdBase {
		// Requires that prepareBid has already set agent; otherwise the !! throws.
		return agent!!
	}

	override fun onDataReady(data: MediationInfo) {
		listeners.add(data)
	}

	override fun onAdLoaded(agent: MediationAdBase) {
		// Callbacks from any agent other than the current one are ignored.
		if (this.agent != agent) {
			return
		}
		// An agent that does not implement AdLoadState, or that has no ad, fails the bid request.
		val adState = agent as? AdLoadState
		val ad = adState?.ad
		if (ad == null) {
			onBidRequestFailed("Loaded but ad info is null")
			return
		}
		logWaterfall(agent, ad.waterfall)
		setNetworkName(ad.networkName)
		// Raw MAX names are matched case-insensitively, so "APPLOVIN_EXCHANGE" becomes "AppLovin";
		// unknown names stay exactly as reported.
		when (networkName.lowercase(Locale.ENGLISH)) {
			"pangle", "bytedance", "tiktok" -> setNetworkName("Pangle")
			"adcolony" -> setNetworkName("AdColony")
			"vungle" -> setNetworkName("Vungle")
			"facebook" -> setNetworkName("Facebook")
			"mintegral" -> setNetworkName("Mintegral")
			"inmobi" -> setNetworkName("InMobi")
			"mytarget" -> setNetworkName("myTarget")
			"applovin", "applovin_exchange" -> setNetworkName("AppLovin")
			else -> {
			}
		}
		val price: Double
		// A revenue of 0.0025 gives a price of 2.5 with accuracy 1.
		if (ad.revenue > 0.0) {
			priceAccuracy = 1
			// Revenue per impression converted to CPM
			price = ad.revenue * 1000.0
		} else {
			agent.warning("Loaded with unknown price from $networkName")
			// With no revenue, Facebook is priced by BidUtils.getEcpm for this format, and every
			// other network gets a fixed 0.001 with accuracy 2.
			priceAccuracy = 2
			price = if (networkName == "Facebook") BidUtils.getEcpm(
				networkName,
				format
			) else 0.001
		}
		// The match uses the normalized name, so a listener's network must read, for example,
		// "AppLovin". If nothing matches, null is passed and the agent falls back to the unit's
		// networkName.
		val listener = listeners.find { it.network == networkName }
		adState?.setListener(listener)
		bid = BidResponse(price)
		startExpiry()
		super.onAdLoaded(agent)
	}

	override fun onAdFailed(agent: MediationAdBase) {
		// The base class sees every failure, even one from a stale agent, because it runs before
		// the agent check.
		super.onAdFailed(agent)
		if (this.agent != agent) {
			return
		}
		val adState = agent as? AdLoadState
		val error = adState?.loadError
		if (error != null) {
			logWaterfall(agent, error.waterfall)
			when (error.code) {
				-1000, -1001 -> {
					// These two codes go through onBidRequestFailed with 10000 ms instead of failing
					// the bid at once.
					onBidRequestFailed(BidError(0, error.message, null), 10000L)
					return
				}
				204 -> {
					// continue and send No Fill
				}
				else -> {
					onBidFailed(BidError(0, error.message, null))
					return
				}
			}
		}
		// A 204 code, a null error or an agent without AdLoadState all end here as No Fill.
		onBidFailed(BidError(204, "No Fill", null))
	}

	override fun sendLoss(reason: Int, price: Double) {
		// A loss on an expired ad disposes the agent and resets the unit. Disposal errors are
		// swallowed so that reset still runs. A live ad is left untouched.
		if (isExpired()) {
			agent?.let {
				it.log("Ad has Expired")
				try {
					it.disposeAd()
				} catch (e: Throwable) {
				}
				agent = null
			}
			reset()
		}
	}

	override fun sendWin(price: Double, listener: BidListener) {
		val request = JSONObject()
		listener.onBidSuccess(request)
	}

	/**
	 * Logs the network name, error and credentials of each network response; a null info logs
	 * nothing.
	 */
	fun logWaterfall(agent: MediationAdBase, info: MaxAdWaterfallInfo?) {
		if (info == null) return
		info.networkResponses.forEach {
			agent.log(
				"${it.mediatedNetwork.name} ${it.error} with ${it.credentials}",
				true
			)
		}
	}

	fun setNetworkName(name: String) {
		networkName = name
	}

	fun disableRetries() {
		// The SDK's internal retries setting is only overridden when its key is the expected one
		val adName = com.applovin.impl.sdk.c.a.M
		if (adName.a() != "mra") {
			agent?.warning("Retries preference Retries field is not valid. Find new field with key 'mra'.")
			return
		}
		sdk.coreSdk.K().a(adName, -1)
	}

	/**
	 * Implemented by the MAX agents. After each load callback, ad holds the loaded MaxAd and
	 * loadError is null, or ad is null and loadError holds the failure.
	 */
	internal interface AdLoadState {
		val loadError: MaxError?
		val ad: MaxAd?
		fun setListener(listener: MediationInfo?)
	}
}
