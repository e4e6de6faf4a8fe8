/*
 * Holds the shared load and show state for MAX interstitial and rewarded agents. MaxAdListener
 * callbacks are turned into base lifecycle events, and the latest ad or error is kept for
 * AppLovinBiddingUnit to read through AdLoadState. It contains no request logic of its own.
 */
package com.cleversolutions.adapters.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo

internal abstract class AppLovinMaxFullscreenAgent(
	@JvmField val unit: AppLovinBiddingUnit
) : MediationAdBase(), AppLovinBiddingUnit.AdLoadState, MaxAdListener {

	override var loadError: MaxError? = null
	override var ad: MaxAd? = null
	private var listener: MediationInfo? = null

	override fun setListener(listener: MediationInfo?) {
		this.listener = listener
	}

	override fun getCreativeIdentifier(): String? = ad?.creativeId

	/**
	 * The MediationInfo set by the unit after loading takes priority; until then the unit's
	 * networkName is used.
	 */
	override val identifier get() = listener?.name ?: unit.networkName

	override val network get() = listener?.network ?: unit.networkName

	override fun getVersionInfo(): String = AppLovinSdk.VERSION

	/**
	 * The ad state is set before onAdLoaded, because the unit reads it during that callback.
	 */
	override fun onAdLoaded(ad: MaxAd?) {
		this.ad = ad
		loadError = null
		onAdLoaded()
	}

	override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
		this.ad = null
		this.loadError = error
		onAdFailedToLoad(error?.message)
	}

	override fun onAdClicked(ad: MaxAd?) = onAdClicked()

	override fun onAdDisplayed(ad: MaxAd?) = onAdShown()

	/**
	 * Unlike the banner agent, a display failure here goes to showFailed and is not treated as a
	 * load failure.
	 */
	override fun onAdDisplayFailed(ad: MaxAd?, adError: MaxError?) {
		showFailed(adError?.code.toString() + " : " + adError?.message)
	}

	override fun onAdHidden(ad: MaxAd?) = onAdClosed()
}
