/*
 * Adds to the app's manager interface its list of load callbacks and its default banner size.
 */
package com.cleversolutions.ads

import com.cleversolutions.basement.SimpleList

interface AdManagerPrivate : AdManager {
    fun getLoadCallbacks(): SimpleList<AdLoadCallback>

    fun getDefaultSize(): AdSize
}
