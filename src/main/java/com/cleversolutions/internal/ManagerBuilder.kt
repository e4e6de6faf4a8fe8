package com.cleversolutions.internal

import android.content.Context
import com.cleversolutions.ads.OnInitializationListener
import com.cleversolutions.internal.mediation.MediationManager

class ManagerBuilder(
    val managerId: String,
    val testMode: Boolean = false,
    val initListener: OnInitializationListener? = null
) {
    /**
     * Gives the app's context to the services and builds the manager; its settings follow with
     * MediationManager.applySettings.
     */
    fun build(context: Context): MediationManager {
        ServiceLocator.init(context)
        return MediationManager(this)
    }
}
