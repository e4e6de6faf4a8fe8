/*
 * Loads classic AppLovin banner ads for the mediation layer. requestAd asks the SDK's ad service
 * for the next ad and passes this object as the load listener; adReceived then builds one
 * AppLovinAdView on the first ad, reuses it for later ads, renders the ad and reports it loaded.
 * Every failure path tears the view down and clears adView before the base class hears of it.
 * Pause, resume and dispose are forwarded to the view.
 */
package com.cleversolutions.adapters.applovin

import android.view.View
import com.adcolony.sdk.AdLoadErrors
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.ads.mediation.BannerMediationAd

internal class AppLovinBannerAgent(
	private val zone: String,
	private val sdk: AppLovinSdk
) : BannerMediationAd(), AppLovinAdClickListener, AppLovinAdLoadListener {

	var adView: AppLovinAdView? = null
		private set

	/**
	 * An empty zone loads by the size chosen from loadedSizeIndex, while a non-empty zone loads by
	 * zone id alone.
	 */
	override fun requestAd() {
		if (zone.isEmpty()) {
			sdk.adService.loadNextAd(createAdSize(), this)
		} else {
			sdk.adService.loadNextAdForZoneId(zone, this)
		}
	}

	override fun adReceived(ad: AppLovinAd?) {
		// A null ad from the SDK is reported as a load failure and no view is created.
		if (ad == null) {
			onAdFailedToLoad("Ad lost view")
			return
		}
		try {
			var adView = adView
			// The view is built only when none exists, so later ads render into the same view and
			// keep its click listener and layout params.
			if (adView == null) {
				adView = AppLovinAdView(sdk, createAdSize(), context)
				adView.adClickListener = this
				adView.layoutParams = createLayoutParams()
				this.adView = adView
				adView.visibility = View.VISIBLE
				// If the view still is not VISIBLE right after being set so, it is destroyed and
				// the load fails with a 360-second retry.
				if (adView.visibility != View.VISIBLE) {
					destroyMainThread(this.adView)
					this.adView = null
					// super is called here because the view has already been destroyed and cleared
					// on the lines above.
					super.onAdFailedToLoad("Ad blocked by OS", 360f)
					return
				}
			}
			adView.renderAd(ad)
			onAdLoaded()
		} catch (e: Throwable) {
			onAdFailedToLoad(e.toString())
		}
	}

	override fun adClicked(ad: AppLovinAd?) = onAdClicked()

	override fun failedToReceiveAd(code: Int) {
		// Failure codes are handed to AdLoadErrors.onFailedToLoad together with this agent.
		AdLoadErrors.onFailedToLoad(this, code)
	}

	/**
	 * loadedSizeIndex 0 gives BANNER and 1 gives LEADER; any other value throws, which adReceived
	 * turns into a load failure.
	 */
	fun createAdSize(): AppLovinAdSize = when (loadedSizeIndex) {
		0 -> AppLovinAdSize.BANNER
		1 -> AppLovinAdSize.LEADER
		else -> throw Exception("Wrong size")
	}

	override fun onDestroyMainThread(target: Any) {
		super.onDestroyMainThread(target)
		(target as? AppLovinAdView)?.destroy()
	}

	override fun disposeAd() {
		super.disposeAd()
		destroyMainThread(adView)
		adView = null
	}

	override fun getView(): View? = adView

	override fun getVersionInfo(): String = AppLovinSdk.VERSION

	override fun onAdFailedToLoad(message: String?, retryInSeconds: Float) {
		destroyMainThread(adView)
		adView = null
		super.onAdFailedToLoad(message, retryInSeconds)
	}

	/**
	 * The view is paused before the base class, and resume runs in the reverse order.
	 */
	override fun pause() {
		adView?.pause()
		super.pause()
	}

	override fun resume() {
		super.resume()
		adView?.resume()
	}
}
