/*
 * Is called with an agent whose status has changed.
 */
package com.cleversolutions.ads

interface AdStatusListener {
    fun onStatusChanged(agent: AdAgent)
}
