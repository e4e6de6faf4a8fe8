package com.cleversolutions.ads

/**
 * Load results of the manager's ad types, delivered on the worker thread.
 */
interface AdLoadCallback {
    fun onAdLoaded(type: AdType)

    fun onAdFailedToLoad(type: AdType, error: String?)
}
