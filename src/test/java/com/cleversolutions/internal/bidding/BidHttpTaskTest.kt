/*
 * Robolectric tests that post a bid request to a local HTTP server and read the outcome through a
 * listener that queues one line per result. The first test checks the path and body the server
 * received and the price of the first bid in the first seatbid. The second test checks that an
 * empty answer is reported as a failure.
 */
package com.cleversolutions.internal.bidding

import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.internal.mediation.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BidHttpTaskTest {

    private val answers = LinkedBlockingQueue<String>()
    private val listener = object : BidListener {
        override fun onBidSuccess(response: JSONObject) {
            answers += "bid " + response.getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0).getDouble("price")
        }

        override fun onBidFailed(error: BidError) {
            answers += "failed ${error.code} ${error.message}"
        }
    }

    @Test
    fun postsTheBidRequestAndReadsTheSeatbid() {
        LocalServer("""{"seatbid":[{"bid":[{"impid":"1","price":2.5}]}]}""").use { server ->
            BidHttpTask(server.url + "/bid", """{"id":"1"}""", null, null, listener).run()
            assertEquals("""/bid {"id":"1"}""", server.take())
            assertEquals("bid 2.5", answers.poll(10, TimeUnit.SECONDS))
        }
    }

    @Test
    fun noBidAnswerIsAnError() {
        LocalServer(null).use { server ->
            BidHttpTask(server.url + "/bid", "{}", null, null, listener).run()
            // With a null body the server answers 204 with no content, which the task reports as
            // code 204 with the message NO_BID.
            assertEquals("failed 204 NO_BID", answers.poll(10, TimeUnit.SECONDS))
        }
    }
}
