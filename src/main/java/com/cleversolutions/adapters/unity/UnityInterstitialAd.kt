/*
 * Loads and shows a Unity Ads interstitial by placement id. requestAd defers to requestMainThread,
 * whose onRequestMainThread calls UnityAds.load with this object as the load listener. showAd
 * checks the activity, reports shown and then calls UnityAds.show with this object as the show
 * listener. Load errors are mapped to failure codes by type, and show failures for this placement
 * go to showFailed.
 */
package com.cleversolutions.adapters.unity

import com.cleversolutions.ads.mediation.MediationAdBase
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties

class UnityInterstitialAd(
    @JvmField val placementId: String
) : MediationAdBase(), IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun getCreativeIdentifier(): String {
        return placementId
    }

    override fun getVersionInfo(): String {
        return SdkProperties.getVersionName()
    }

    override fun onRequestMainThread() {
        UnityAds.load(placementId, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // An error occurred with Unity's load API
        when (error) {
            // NO_FILL and the next three cases each pass their own message and code.
            // INVALID_ARGUMENT, INITIALIZE_FAILED and TIMEOUT also add 360f, 120f and 10f. Any
            // other error passes the SDK message with 0.
            UnityAds.UnityAdsLoadError.NO_FILL -> onAdFailedToLoad("No Fill", 3)
            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> onAdFailedToLoad(message, 6, 360f)
            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> onAdFailedToLoad("Unity not initialized", 0, 120f)
            UnityAds.UnityAdsLoadError.TIMEOUT -> onAdFailedToLoad("No connection", 2, 10f)
            else -> onAdFailedToLoad(message, 0)
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Closed is reported for every completion state, and only COMPLETED reports completion
        // first.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted()
        }
        onAdClosed()
    }

    /**
     * Failures for another placement, or with a null error or message, are dropped.
     */
    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // An error occurred with Unity's show API
        if (placementId == this.placementId && error != null && message != null) {
            // Skip INTERNAL_ERROR reports that carry the message "Show Invocation Timeout".
            if (error != UnityAds.UnityAdsShowError.INTERNAL_ERROR ||
                message.indexOf("Show Invocation Timeout", ignoreCase = false) < 0
            ) {
                showFailed("${error.name} $message")
            }
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd() {
        val activity = findActivity() ?: throw Exception("Target activity not found")
        if (activity.isFinishing) throw Exception("Target activity is finishing")
        // Shown is reported before UnityAds.show is called, because onUnityAdsShowStart does
        // nothing. Both exceptions above are thrown before this line runs.
        onAdShown()
        UnityAds.show(activity, placementId, this)
    }
}
