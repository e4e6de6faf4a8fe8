// Stand-in for the ad networks' OpenRTB bid endpoints (not available here): a small HTTP server on
// 127.0.0.1. Each impression of a bid request gets one bid, priced one above the impression's
// floor, or the request gets no bid (204) when that price would pass the server's ceiling. Notices
// (any request without a body) are kept in the order they come.
package farm.chicken.server

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BidServer(private val ceiling: Double = 100.0) : AutoCloseable {
    val requests = LinkedBlockingQueue<JSONObject>()
    val notices = LinkedBlockingQueue<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val text = exchange.requestBody.readBytes().decodeToString()
            val answer = if (text.isEmpty()) {
                notices += exchange.requestURI.toString()
                null
            } else {
                JSONObject(text).also { requests += it }.let(::answer)
            }
            val out = answer?.toString()?.toByteArray()
            exchange.sendResponseHeaders(if (out == null) 204 else 200, out?.size?.toLong() ?: -1)
            out?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}"

    private fun answer(request: JSONObject): JSONObject? {
        val imps = request.optJSONArray("imp") ?: return null
        val bids = JSONArray()
        for (i in 0 until imps.length()) {
            val imp = imps.getJSONObject(i)
            val price = imp.optDouble("bidfloor", 0.0) + 1.0
            if (price > ceiling) continue
            bids.put(JSONObject().put("id", "bid$i").put("impid", imp.optString("id")).put("price", price)
                .put("adm", "<html><body>Stand-in ad</body></html>")
                .put("nurl", "$url/win?price=\${AUCTION_PRICE}")
                .put("lurl", "$url/loss?reason=\${AUCTION_LOSS}")
                .put("burl", "$url/billing?price=\${AUCTION_PRICE}"))
        }
        if (bids.length() == 0) return null
        return JSONObject().put("id", request.optString("id")).put("bidid", "standin")
            .put("seatbid", JSONArray().put(JSONObject().put("seat", "standin").put("bid", bids)))
    }

    fun takeNotice(): String = notices.poll(15, TimeUnit.SECONDS) ?: error("no notice")

    override fun close() = server.stop(0)
}
