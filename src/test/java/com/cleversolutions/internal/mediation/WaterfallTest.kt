/*
 * Checks the order in which a manager asks networks for an interstitial or rewarded ad, using
 * FakeNetwork adapters set by useNetworks; each adapter's JSON selects "fail", "fill" or "hang",
 * or a bid. The third value of each Triple given to settingsOf orders the waterfall: networks at
 * 3, 2 and 1 are tried in that order, and cheaper ones are not asked once one fills. Each test
 * reads the networks' request lists and the load results. The bidding tests also run a LocalServer
 * that receives the win or loss URL with its auction macros filled in.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.ManagerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.cleversolutions.internal.content.FullScreenContent
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WaterfallTest {

    @Before
    fun noAdOnScreen() {
        // Clears any full-screen ad left by an earlier test, so ad state does not carry over.
        FullScreenContent.current = null
    }

    @After
    fun realAdapters() {
        // Dropping the cached adapters after each test keeps one test's networks out of the next
        // test's manager.
        MediationAdapters.adapterCache = null
    }

    /** The manager built last, held as the app holds its own: the mediation holds managers only weakly. */
    private lateinit var built: MediationManager

    /**
     * No settings are applied here; each test attaches LoadResults first and then calls
     * applySettings, so the first load result is not missed.
     */
    private fun manager() = ManagerBuilder("test").build(RuntimeEnvironment.getApplication()).also { built = it }

    @Test
    fun requestsNetworksInOrderUntilOneFills() {
        val a = FakeNetwork("A")
        val b = FakeNetwork("B")
        val c = FakeNetwork("C")
        useNetworks(a, b, c)
        val manager = manager()
        val results = LoadResults(manager.getLoadCallbacks())
        // A fails, B fills, and C at the lowest place is never asked.
        manager.applySettings(settingsOf(AdType.Interstitial, Triple("A", """{"mode":"fail"}""", 3f), Triple("B", """{"mode":"fill"}""", 2f), Triple("C", """{"mode":"fill"}""", 1f)))
        assertEquals("loaded Interstitial", results.take())
        assertEquals(listOf("A"), a.requests)
        assertEquals(listOf("B"), b.requests)
        assertEquals(listOf<String>(), c.requests)
        assertTrue(manager.isInterstitialReady())
    }

    @Test
    fun networkThatNeverAnswersTimesOutAndTheNextIsTried() {
        val a = FakeNetwork("A")
        val b = FakeNetwork("B")
        useNetworks(a, b)
        val manager = manager()
        val results = LoadResults(manager.getLoadCallbacks())
        manager.applySettings(settingsOf(AdType.Interstitial, Triple("A", """{"mode":"hang"}""", 3f), Triple("B", """{"mode":"fill"}""", 2f)))
        // After 500 ms of real time a hanging A has produced no result yet, and take(0) reports
        // "none" without waiting.
        Thread.sleep(500)
        assertEquals("none", results.take(0))
        // The worker's delayed tasks run on the test clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_000L / 5))
        assertEquals("loaded Interstitial", results.take())
        assertEquals(listOf("A"), a.requests)
        assertEquals(listOf("B"), b.requests)
        assertTrue(manager.isInterstitialReady())
    }

    @Test
    fun noFillFailsWithTheNetworksCode() {
        val a = FakeNetwork("A")
        useNetworks(a)
        val manager = manager()
        val results = LoadResults(manager.getLoadCallbacks())
        manager.applySettings(settingsOf(AdType.Rewarded, Triple("A", """{"mode":"fail"}""", 3f)))
        assertEquals("failed Rewarded: No Fill", results.take())
        assertFalse(manager.isRewardedReady())
    }

    @Test
    fun bidAboveTheFloorSkipsCheaperNetworksAndWinsWithTheSecondPrice() {
        LocalServer().use { server ->
            val bidder = FakeNetwork("Bidder")
            val a = FakeNetwork("A")
            useNetworks(bidder, a)
            val manager = manager()
            val results = LoadResults(manager.getLoadCallbacks())
            // The bidder's 5.0 bid beats A's waterfall price of 3, so A is never requested.
            manager.applySettings(settingsOf(AdType.Interstitial,
                Triple("Bidder", """{"bid":5.0,"nurl":"${server.url}/win?price=${'$'}{AUCTION_PRICE}"}""", 0f),
                Triple("A", """{"mode":"fill"}""", 3f)
            ))
                assertEquals("loaded Interstitial", results.take())
            // The win notice carries the second price, A's 3, written with four decimals as
            // 3.0000.
            assertEquals("/win?price=3.0000 ", server.take())
            // The bidder first receives a bid request and then a load request.
            assertEquals(listOf("bid:Bidder", "Bidder"), bidder.requests)
            assertEquals(listOf<String>(), a.requests)
            assertTrue(manager.isInterstitialReady())
        }
    }

    @Test
    fun waterfallAboveTheBidWinsAndTheBidGetsItsLossNotice() {
        LocalServer().use { server ->
            val bidder = FakeNetwork("Bidder")
            val a = FakeNetwork("A")
            useNetworks(bidder, a)
            val manager = manager()
            val results = LoadResults(manager.getLoadCallbacks())
            // A bid of 1.0 is below A's 3, so A loads and the bidder only hears about the auction
            // through its loss URL.
            manager.applySettings(settingsOf(AdType.Interstitial,
                Triple("Bidder", """{"bid":1.0,"lurl":"${server.url}/loss?reason=${'$'}{AUCTION_LOSS}&price=${'$'}{AUCTION_PRICE}"}""", 0f),
                Triple("A", """{"mode":"fill"}""", 3f)
            ))
                assertEquals("loaded Interstitial", results.take())
            // The loss URL gets reason 103 and the winning price 3 formatted as 3.0000.
            assertEquals("/loss?reason=103&price=3.0000 ", server.take())
            assertEquals(listOf("A"), a.requests)
        }
    }
}
