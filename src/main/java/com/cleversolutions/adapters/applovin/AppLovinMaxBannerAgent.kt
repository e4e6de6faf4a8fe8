/*
 * Shows a MAX banner as the agent for one AppLovinBiddingUnit. requestAd builds a MaxAdView for
 * the unit's id and size with auto retries and auto refresh switched off; the actual loadAd call
 * runs later in onRequestMainThread. The load callbacks store the ad or error for the unit to
 * read, then notify the base class. Expanding the ad pauses the refresh timer and collapsing it
 * resumes the timer. identifier and network use the MediationInfo the unit sets after loading, or
 * else the unit's networkName.
 */
package com.cleversolutions.adapters.applovin

import android.graphics.Color
import android.view.View
import androidx.annotation.MainThread
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.ads.mediation.BannerMediationAd
import com.cleversolutions.ads.mediation.MediationInfo

internal class AppLovinMaxBannerAgent(
	val unit: AppLovinBiddingUnit
) : BannerMediationAd(), AppLovinBiddingUnit.AdLoadState, MaxAdViewAdListener {

	private var maxAdView: MaxAdView? = null

	override var loadError: MaxError? = null
	override var ad: MaxAd? = null
	private var listener: MediationInfo? = null

	override fun setListener(listener: MediationInfo?) {
		this.listener = listener
	}

	override fun getCreativeIdentifier(): String? = ad?.creativeId

	override val identifier get() = listener?.name ?: unit.networkName

	override val network get() = listener?.network ?: unit.networkName

	override fun getVersionInfo(): String = AppLovinSdk.VERSION

	override fun requestAd() {
		val activity = findActivity()
		// loadedSizeIndex 1 maps to LEADER and 2 to MREC; 0 or any other value falls back to
		// BANNER.
		val adFormat = when (loadedSizeIndex) {
			1 -> MaxAdFormat.LEADER
			2 -> MaxAdFormat.MREC
			else -> MaxAdFormat.BANNER
		}
		val adView = MaxAdView(unit.unitId, adFormat, unit.sdk, activity)
		adView.setListener(this)
		adView.layoutParams = createLayoutParams()
		adView.setBackgroundColor(Color.TRANSPARENT)
		adView.setExtraParameter("auto_retries_disabled", "true")
		adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
		adView.stopAutoRefresh()
		this.maxAdView = adView
		// The view must be stored first, because onRequestMainThread reads it with !!.
		requestMainThread()
	}

	override fun onRequestMainThread() {
		val adView = maxAdView!!
		adView.visibility = View.VISIBLE
		// A view that refuses to become visible throws instead of loading.
		if (adView.visibility != View.VISIBLE) {
			throw Error("Ad blocked by OS")
		}
		// Retries are switched off right before every load.
		unit.disableRetries()
		adView.loadAd()
	}

	@MainThread
	override fun onAdLoaded(ad: MaxAd?) {
		// Auto refresh is stopped again on each result. ad and loadError are set before
		// onAdLoaded, because the unit reads them inside that callback.
		maxAdView?.stopAutoRefresh()
		this.ad = ad
		loadError = null
		onAdLoaded()
	}

	@MainThread
	override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
		maxAdView?.stopAutoRefresh()
		this.ad = null
		this.loadError = error
		onAdFailedToLoad(error?.message)
	}

	override fun onAdClicked(ad: MaxAd?) = onAdClicked()

	override fun onAdExpanded(ad: MaxAd?) {
		setRefreshTimerPause(true)
	}

	override fun onAdCollapsed(ad: MaxAd?) {
		setRefreshTimerPause(false)
	}

	override fun onAdDisplayed(ad: MaxAd?) { }
	/**
	 * A display failure is reported as a load failure with the message "code : message", or "null
	 * : null" when the error is null.
	 */
	override fun onAdDisplayFailed(ad: MaxAd?, adError: MaxError?) {
		onAdFailedToLoad(adError?.code.toString() + " : " + adError?.message)
	}
	override fun onAdHidden(ad: MaxAd?) { }

	override fun getView(): View? = maxAdView

	/**
	 * Destroys the view on the main thread and drops the reference, so getView then returns null.
	 */
	override fun disposeAd() {
		super.disposeAd()
		destroyMainThread(maxAdView)
		maxAdView = null
	}

	override fun onDestroyMainThread(target: Any) {
		super.onDestroyMainThread(target)
		(target as? MaxAdView)?.destroy()
	}

}
