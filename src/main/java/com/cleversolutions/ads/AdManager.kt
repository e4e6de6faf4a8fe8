/*
 * Declares what the app can ask of its manager: its id, whether an ad type is enabled, and
 * readiness, loading and showing of interstitial and rewarded ads.
 */
package com.cleversolutions.ads

import android.app.Activity

/**
 * The mediation manager the app holds.
 */
interface AdManager {
    fun getManagerId(): String

    fun isEnabled(type: AdType): Boolean

    fun isInterstitialReady(): Boolean

    fun isRewardedReady(): Boolean

    fun loadInterstitial()

    fun loadRewarded()

    /**
     * The callback is nullable, so an ad can be shown without listening to its events.
     */
    fun showInterstitial(activity: Activity, callback: AdCallback?)

    fun showRewarded(activity: Activity, callback: AdCallback?)
}
