/*
 * A BidAdUnit that never has a cached ad and fails every bid request at once with a message naming
 * the mediation. Creating an agent for it throws.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.ads.mediation.MediationInfo

internal class CrossMediationBid(format: Int, data: MediationInfo, @JvmField val mediation: String)
    : BidAdUnit(format, data, false) {

    override fun createAgent(): MediationAdBase {
        throw NotImplementedError()
    }

    override fun isAdCached(): Boolean = false

    override fun prepareBid(context: Context, testMode: Int, adSettings: AdSettings, floor: String) {
        onBidRequestFailed("Cross mediation: $mediation")
    }
}
