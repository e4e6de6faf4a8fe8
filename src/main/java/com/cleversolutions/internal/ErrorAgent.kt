package com.cleversolutions.internal

import com.cleversolutions.ads.mediation.MediationAdBase

/**
 * Stands in a waterfall slot whose network could not make an agent.
 */
class ErrorAgent(index: Int, status: Int, message: String?) : MediationAdBase() {
    init {
        this.index = index
        this.currStatus = status
        this.message = message
    }

    override fun requestAd() {
        onAdFailedToLoad(message ?: "Error")
    }

    override fun showAd() {
        showFailed(message ?: "Error")
    }
}
