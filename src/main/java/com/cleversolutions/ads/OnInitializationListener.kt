/*
 * Reports whether initialization succeeded, with an error message that may be null.
 */
package com.cleversolutions.ads

interface OnInitializationListener {
    fun onInitialization(success: Boolean, error: String?)
}
