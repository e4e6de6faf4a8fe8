/*
 * Worker-thread callback that receives the NetworkInitializer when mediation initialization is
 * reported.
 */
package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread

interface MediationInitListener {

    @WorkerThread
    fun onMediationInitialized(initializer: NetworkInitializer)
}
