/*
 * Declares an empty connectivity provider type and an implementation that holds a nullable
 * ConnectivityManager.
 */
package com.cleversolutions.internal

import android.net.ConnectivityManager

interface ConnectivityProvider

class ConnectivityProviderImpl(val connectivityManager: ConnectivityManager?) : ConnectivityProvider
