/*
 * Receives the result of a bid HTTP request as parsed JSON or as a BidError.
 */
package com.cleversolutions.ads.bidding

import androidx.annotation.WorkerThread
import org.json.JSONObject

interface BidListener {
    @WorkerThread fun onBidSuccess(response: JSONObject)
    @WorkerThread fun onBidFailed(error: BidError)
}
