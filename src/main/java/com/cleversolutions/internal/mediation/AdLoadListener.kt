/*
 * Callback pair that reports whether a mediation ad finished loading or failed.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationAdBase

interface AdLoadListener {

    fun onAdLoaded(loadedAd: MediationAdBase)

    fun onAdFailed(failedAd: MediationAdBase)

}
