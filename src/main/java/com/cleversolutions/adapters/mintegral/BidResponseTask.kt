/*
 * Turns a bid result into either a failed bid or a stored bid on the adapter. A null response, an
 * unparsable price and a null bid token each end in onBidFailed, and the last two first send a
 * loss notice on the response. On success it stores a BidResponse and the raw response on the
 * adapter, then starts expiry and reports success, in that order.
 */
package com.cleversolutions.adapters.mintegral

import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidResponse
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidResponsed

class BidResponseTask(
    private val adapter: MintegralBidAd,
    private val response: BidResponsed?,
    private val errorMessage: String?
) : Runnable {

    override fun run() {
        val response = response ?: run {
            adapter.onBidFailed(BidError(204, errorMessage ?: "No Fill", null))
            return
        }

        // Price arrives as text: "1.25" parses to 1.25, while "" or "abc" gives null and takes
        // this failure path.
        val price = response.price.toDoubleOrNull() ?: run {
            response.sendLossNotice(adapter.context, BidLossCode.bidPriceNotHighest())
            adapter.onBidFailed(
                BidError(406, "Price is empty or not Double: " + response.price, null)
            )
            return
        }
        val bidToken = response.bidToken ?: run {
            response.sendLossNotice(adapter.context, BidLossCode.bidPriceNotHighest())
            adapter.onBidFailed(
                BidError(406, "AdMarkup is empty with price: $price", null)
            )
            return
        }

        adapter.bid = BidResponse(
            null,
            "",
            response.bidId,
            response.cur,
            price,
            bidToken
        )
        adapter.bidResponse = response
        adapter.startExpiry()
        adapter.onRequestSuccess()
    }
}
