package com.cleversolutions.ads.bidding

import org.json.JSONObject

/**
 * Code 0 marks a local failure, 204 a no-bid and 408 a timeout. body may be null.
 */
class BidError(var code: Int, var message: String, var body: JSONObject?)
