/*
 * Receives IronSource demand-only interstitial and rewarded callbacks and forwards each one to the
 * MediationAdBase stored under its instance id in interstitialAds or rewardedAds. createAd builds
 * the ad object and leaves storing it to an AgentStoreTask posted to the main thread. Every lookup
 * uses a safe call, so callbacks for ids with no entry are dropped. Each nested ad class drives
 * the IronSource load, readiness and show calls for one instance id.
 */
package com.cleversolutions.adapters.ironsource

import android.app.Activity
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.basement.CallScheduler
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.utils.IronSourceUtils

class DemandOnlyListener : ISDemandOnlyInterstitialListener,
    ISDemandOnlyRewardedVideoListener {

    /**
     * Keyed by IronSource instance id and read by every interstitial callback, while rewardedAds
     * serves the rewarded callbacks.
     */
    val interstitialAds = mutableMapOf<String, MediationAdBase>()
    val rewardedAds = mutableMapOf<String, MediationAdBase>()

    fun createAd(id: String, adType: Int): MediationAdBase {
        // Type 2 makes an interstitial, and any other value makes a rewarded ad.
        val ad = if (adType == 2)
            DemandOnlyInterstitialAd(id) else DemandOnlyRewardedAd(id)
        // The ad is returned at once. Storing it is left to the posted AgentStoreTask, which gets
        // the type, this listener, the id and the ad.
        CallScheduler.postMain(
            AgentStoreTask(
                adType,
                this, id, ad
            )
        )
        return ad
    }

    // Maps IronSource error codes to a load failure with its code and retry delay
    private fun reportLoadError(ad: MediationAdBase?, it: IronSourceError?) {
        // A failure for an id with no stored ad is ignored.
        if (ad == null) return
        // The error, and so the code, may be null. A null code matches no branch and falls through
        // to the last one.
        val code = it?.errorCode
        if (code in listOf(
                509,
                1024,
                1035,
                606,
                1058,
                510,
                1158,
            )) {
            // Example: code 606 reports "No Fill" with code 3 and no float argument, and 520
            // reports code 2 with 10.
            ad.onAdFailedToLoad("No Fill", 3)
        } else if (code == 520) {
            ad.onAdFailedToLoad("No Internet", 2, 10f)
        } else if (code == 524
            || code == 526
        ) {
            ad.onAdFailedToLoad("Reached cap limit", 1004, 360f)
        } else if (code == 604) {
            ad.onAdFailedToLoad("Frequency capped", 10f)
        } else if (code == 1057) {
            ad.onAdFailedToLoad("Expired ads", 5f)
        } else if (code in listOf(
                508,
                600,
                601,
                602,
                603,
                607,
                612,
                1010
            )
        ) {
            ad.onAdFailedToLoad("Not initialized", 10f)
        } else if (code in listOf(
                527,
                501,
                502,
                505,
                506,
                615,
                616,
                1020,
                1021,
                1029,
                1031
            )
        ) {
            // it!! cannot throw here, because a code from this list means the error was non-null.
            ad.onAdFailedToLoad(it!!.errorMessage, 6, 360f)
        } else {
            // A null error gives the text "null Code: null" with code 0.
            ad.onAdFailedToLoad("${it?.errorMessage} Code: ${it?.errorCode}", 0)
        }
    }

    override fun onInterstitialAdClicked(id: String?) {
        interstitialAds[id]?.onAdClicked()
    }

    override fun onInterstitialAdClosed(id: String?) {
        interstitialAds[id]?.onAdClosed()
    }

    override fun onInterstitialAdLoadFailed(id: String?, error: IronSourceError?) {
        reportLoadError(interstitialAds[id], error)
    }

    override fun onInterstitialAdOpened(id: String?) {
        interstitialAds[id]?.onAdShown()
    }

    override fun onInterstitialAdReady(id: String?) {
        interstitialAds[id]?.onAdLoaded()
    }

    override fun onInterstitialAdShowFailed(id: String?, error: IronSourceError?) {
        // Falls back to "Empty error" when the error or its message is null.
        interstitialAds[id]?.showFailed(error?.errorMessage ?: "Empty error")
    }

    override fun onRewardedVideoAdClicked(id: String?) {
        rewardedAds[id]?.onAdClicked()
    }

    override fun onRewardedVideoAdClosed(id: String?) {
        rewardedAds[id]?.onAdClosed()
    }

    override fun onRewardedVideoAdLoadFailed(id: String?, error: IronSourceError?) {
        reportLoadError(rewardedAds[id], error)
    }

    override fun onRewardedVideoAdLoadSuccess(id: String?) {
        rewardedAds[id]?.onAdLoaded()
    }

    override fun onRewardedVideoAdOpened(id: String?) {
        rewardedAds[id]?.onAdShown()
    }

    override fun onRewardedVideoAdRewarded(id: String?) {
        rewardedAds[id]?.onAdCompleted()
    }

    override fun onRewardedVideoAdShowFailed(id: String?, error: IronSourceError?) {
        rewardedAds[id]?.showFailed(error?.errorMessage ?: "Empty error")
    }

    class DemandOnlyInterstitialAd(private val adId: String) : MediationAdBase() {

        override fun getCreativeIdentifier(): String = adId

        override fun getVersionInfo(): String = IronSourceUtils.getSDKVersion()

        /**
         * Needs both the base readiness and IronSource's own readiness for this instance id.
         */
        override fun isAdReady(): Boolean = super.isAdReady() && IronSource.isISDemandOnlyInterstitialReady(adId)

        override fun isShowWithoutNetwork(): Boolean = false

        override fun requestAd() {
            // If IronSource already holds this instance, it is reported as loaded at once with no
            // new load request.
            if (IronSource.isISDemandOnlyInterstitialReady(adId)) {
                onAdLoaded()
            } else {
                IronSource.loadISDemandOnlyInterstitial(findActivity(), adId)
            }
        }

        override fun showAd() {
            // When the context is an Activity, IronSource's context provider is pointed at it
            // before the show. Otherwise the show goes ahead without updating it.
            val activity = context as? Activity
            if (activity != null) {
                ContextProvider.getInstance().updateActivity(activity)
            }
            IronSource.showISDemandOnlyInterstitial(adId)
        }

    }

    class DemandOnlyRewardedAd(private val adId: String) : MediationAdBase() {

        override fun getCreativeIdentifier(): String = adId

        override fun getVersionInfo(): String = IronSourceUtils.getSDKVersion()

        /**
         * Same rule as the interstitial, using rewarded-video availability for this id.
         */
        override fun isAdReady(): Boolean = super.isAdReady() && IronSource.isISDemandOnlyRewardedVideoAvailable(adId)

        override fun isShowWithoutNetwork(): Boolean = false

        override fun requestAd() {
            // An available video is reported as loaded without starting another load.
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(adId)) {
                onAdLoaded()
            } else {
                IronSource.loadISDemandOnlyRewardedVideo(findActivity(), adId)
            }
        }

        override fun showAd() {
            val activity = context as? Activity
            if (activity != null) {
                ContextProvider.getInstance().updateActivity(activity)
            }
            IronSource.showISDemandOnlyRewardedVideo(adId)
        }

    }

}
