/*
 * Holds one bid with its seat, bid id, currency, price and adm; available is cleared once a win or
 * loss notice is handled.
 */
package com.cleversolutions.ads.bidding

import org.json.JSONObject

class BidResponse(@JvmField val raw: JSONObject?, val seatId: String, val bidId: String, val currency: String,
                 val price: Double, val adm: String) {

    var available = true

    constructor(obj: JSONObject, seatId: String, bidId: String, currency: String) : this(obj, seatId,
            bidId, currency, obj.optDouble("price", 0.0), obj.optString("adm"))

    /**
     * Makes a price-only bid with no raw JSON and currency USD.
     */
    constructor(price: Double) : this(null, "", "", "USD", price, "")
}
