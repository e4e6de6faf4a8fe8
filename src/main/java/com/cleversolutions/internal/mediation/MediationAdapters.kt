/*
 * Builds, once, the map from network name to adapter initializer that the waterfall uses to create
 * agents. The first getAdapters call tries to load an adapter for every known network name, drops
 * names listed in the settings' blockNets value, and logs why each other network got no adapter.
 * The result is kept in adapterCache and returned by every later call until that field is cleared.
 */
package com.cleversolutions.internal.mediation

import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.NetworkNames
import com.cleversolutions.ads.mediation.NetworkInitializer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object MediationAdapters {

    val lockedNetworks: MutableList<String> = ArrayList()
    val interstitialClosedAt = AtomicLong()

    var version = ""

    var settings: Map<String, String>? = null
    var demoAdMode: Boolean? = null

    var adapterCache: ConcurrentHashMap<String, NetworkInitializer>? = null

    @WorkerThread
    fun getAdapter(net: String) = getAdapters()[net]

    @WorkerThread
    fun getAdapters(): Map<String, NetworkInitializer> {
        // Because the cache is returned as is, blockNets is read only on the first build; settings
        // set later have no effect until adapterCache is set to null.
        adapterCache?.let { return it }

        val blockedNets: List<String>?
        val blackList = settings?.get("blockNets")
        blockedNets = if (blackList != null) {
            // blockNets is a single space-separated list of network names, so "A B" blocks exactly
            // the networks named A and B.
            blackList.split(' ')
        } else null

        val loaded = ConcurrentHashMap<String, NetworkInitializer>()
        for (net in NetworkNames.getAll()) {
            if (net.isEmpty()) continue
            var message: String
            if (blockedNets != null && blockedNets.contains(net)) {
                message = "Network in black list"
            } else {
                val result = if (net.isEmpty()) {
                    AdapterRegistry(true, true, null)
                } else {
                    var sdkMissing = true
                    var created: NetworkInitializer? = null
                    // A missing class during loading counts as a missing SDK, while any other
                    // error is logged and reported as "Adapter Not Found".
                    try {
                        created = AdapterRegistry.loadAdapter(net)
                        sdkMissing = false
                    } catch (e: NoClassDefFoundError) {
                        // SDK classes are not available
                    } catch (e: ClassNotFoundException) {
                        // SDK classes are not available
                    } catch (e: Throwable) {
                        Log.e("CAS", "Create [$net] adapter failed", e)
                        created = null
                        sdkMissing = false
                    }
                    AdapterRegistry(false, sdkMissing, created)
                }
                if (result.skipped) continue

                val adapter = result.adapter
                if (result.sdkMissing) {
                    message = "SDK Not Found"
                } else if (adapter != null) {
                    loaded[net] = adapter
                    continue
                } else {
                    message = "Adapter Not Found"
                }
            }
            // Warnings are logged only for networks that mapNetworkName resolves; for the others
            // the reason is dropped silently.
            val netMapped = AdapterRegistry.mapNetworkName(net) ?: continue
            message = "Create [$netMapped]: $message"
            Log.w("CAS", message)
        }

        adapterCache = loaded
        return loaded
    }

}
