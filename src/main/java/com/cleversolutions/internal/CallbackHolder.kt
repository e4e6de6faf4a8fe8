/*
 * Holds an AdCallback with a weak reference to its manager, so the holder never keeps the manager
 * alive; current is one holder shared by the whole process.
 */
package com.cleversolutions.internal

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.internal.mediation.MediationManager
import java.lang.ref.WeakReference

class CallbackHolder(manager: MediationManager, val callback: AdCallback, var finished: Boolean?) {
    val manager: WeakReference<MediationManager>? = WeakReference(manager)

    companion object {
        var current: CallbackHolder? = null
    }
}
