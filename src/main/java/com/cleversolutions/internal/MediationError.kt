package com.cleversolutions.internal

import com.cleversolutions.ads.mediation.NetworkInitializer

/**
 * The initializer reported for a network whose adapter is missing.
 */
class MediationError(net: String, code: Int, message: String) : NetworkInitializer(net) {
    init {
        state = 5
        errorMessage = "$message ($code)"
    }

    override fun getVersionAndVerify(): String = ""

    override fun getRequiredVersion(): String = ""

    override fun initMain() {}
}
