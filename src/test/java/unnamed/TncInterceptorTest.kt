/*
 * Drives TncInterceptor through a two-link RealInterceptorChain whose last link records each URL
 * it receives, then answers with a chosen status or throws IOException. Each test first fills the
 * registry slot for its interceptor's id (host map, context, enabled flag, config). After each
 * send it checks that slot's counters. The first test covers host-to-IP rewriting and connection
 * failures, and the second covers HTTP error counting against a threshold.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TncInterceptorTest {

    /**
     * URLs that reached the network link, in order.
     */
    private val sent = mutableListOf<String>()
    private var failing = false

    /** The end of the chain: answers 200, or fails as an unreachable address does. */
    private val network = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Recorded after TncInterceptor has run, so the list shows any host rewrite it made.
            sent += (chain.request() as RealRequest).builder.httpUrl.toString()
            if (failing) throw IOException("unreachable")
            return Response(200)
        }
    }

    /**
     * Each send builds a new TncInterceptor with id 7 and starts the chain at index 0.
     */
    private fun send(url: String) =
        RealInterceptorChain(listOf(TncInterceptor().apply { tncId = 7 }, network), 0, RealRequest(Request.Builder().url(url)))
            .let { it.proceed(it.request) }

    @Test
    fun rewritesTheHostToItsIpAndStopsAfterThreeFailuresThere() {
        // Uses id 7, matching the interceptor's tncId, so the counters asserted below are the ones
        // this interceptor updates; the other test uses 8.
        val state = CacheRegistry.getInstance().getOrCreateSlot(7).apply {
            hostMap = mutableMapOf("api.example.org" to "10.1.2.3")
            context = RuntimeEnvironment.getApplication()
            enabled = true
            config = TncConfig()
        }
        assertEquals(200, send("https://api.example.org/v1/ads?x=1").code())
        assertEquals("https://10.1.2.3/v1/ads?x=1", sent.last())

        failing = true
        // Each IOException passes through the interceptor to the caller. The three failures are
        // counted against the IP, not the hostname, and also in the overall error count.
        repeat(3) { assertThrows(IOException::class.java) { send("https://api.example.org/v1/ads") } }
        assertEquals(3, state.hostFailCounts["10.1.2.3"])
        assertEquals(3, state.errorCount)
        sent.clear()
        failing = false
        // Failing is off again, yet the request now goes to the hostname unchanged: three failures
        // on the IP stop the rewrite.
        send("https://api.example.org/v1/ads")
        assertEquals(listOf("https://api.example.org/v1/ads"), sent)
    }

    @Test
    fun httpErrorsAskForAnUpdateAtTheThresholdAndASuccessClearsTheCounts() {
        val state = CacheRegistry.getInstance().getOrCreateSlot(8).apply {
            context = RuntimeEnvironment.getApplication()
            enabled = true
            // With threshold 2 and 404 ignored, 500 counts one and 404 counts nothing. Then 503
            // reaches two, which records one update request and resets the count to 0.
            config = TncConfig().apply { httpErrorCountThreshold = 2; ignoredStatusCodes = "404" }
        }
        var code = 500
        val answering = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain) = Response(code)
        }
        fun send() = RealInterceptorChain(listOf(TncInterceptor().apply { tncId = 8 }, answering), 0,
            RealRequest(Request.Builder().url("http://cdn.example.org/a"))).let { it.proceed(it.request) }
        send()
        assertEquals(1, state.httpErrorCount)
        code = 404
        send()
        assertEquals(1, state.httpErrorCount)
        code = 503
        send()
        assertEquals(1, state.updateRequests)
        assertEquals(0, state.httpErrorCount)
        // The 500 and the 503 also count against the host, keyed here by the hostname; the 404
        // does not.
        assertEquals(2, state.hostFailCounts["cdn.example.org"])
        code = 200
        send()
        assertEquals(0, state.hostFailCounts["cdn.example.org"])
    }
}
