/*
 * Declares how adapters get the app's context and application, and the current or top activity,
 * which may be absent.
 */
package com.cleversolutions.ads.mediation

import android.app.Activity
import android.app.Application
import android.content.Context

interface AppContextProvider {

    fun getContext(): Context

    fun getApplication(): Application

    fun getActivity(): Activity?

    fun getTopActivity(): Activity?

    fun getApplicationContext(): Context
}
