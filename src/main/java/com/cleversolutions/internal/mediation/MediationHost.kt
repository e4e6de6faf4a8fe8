/*
 * Callbacks a mediation ad uses to reach its host: context, status changes, status messages and
 * error logging.
 */
package com.cleversolutions.internal.mediation

import android.content.Context

import com.cleversolutions.ads.mediation.MediationAdBase

interface MediationHost {
    fun getContext(): Context?
    fun onStatusChanged(ad: MediationAdBase)
    fun setStatus(message: String, important: Boolean)
    fun logError(message: String)
}
