/*
 * Robolectric tests for a network that buys through a bid server run locally for each test and
 * closed after it. The settings point the network at that server's bid path, with a fixed slot id
 * and user IP. The interstitial test then reads the bid request the server received and the win
 * and billing notices it was sent, in that order.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import farm.chicken.awaitMain
import farm.chicken.server.BidServer
import farm.chicken.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyTargetTest : ManagerTestBase() {

    private val server = BidServer()

    @After
    fun stopServer() = server.close()

    /**
     * The bid URL parameter lets a test aim a manager at a different server, as the no-bid test
     * does.
     */
    private fun settings(type: AdType, bidUrl: String = server.url) = settingsOf(type,
        Triple("MyTarget", """{"AppId":"77","SspId":"12","BidUrl":"$bidUrl/bid","SlotId":345}""", 1f)
    ).apply { userIP = "10.0.0.2" }

    @Test
    fun interstitialWinsItsBidWithItsNoticesLoadsAndShows() {
        assertEquals(listOf("shown", "complete", "closed", "MyTarget"), loadAndShow(AdType.Interstitial, settings(AdType.Interstitial)))
        val imp = server.requests.take().getJSONArray("imp").getJSONObject(0)
        assertEquals("345", imp.getString("tagid"))
        // instl is 1 because the request is for an interstitial, and tagid carries slot 345 as a
        // string.
        assertEquals(1, imp.getInt("instl"))
        assertTrue(server.takeNotice().startsWith("/win?price="))
        assertTrue(server.takeNotice().startsWith("/billing?price="))
    }

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "MyTarget"), loadAndShow(AdType.Rewarded, settings(AdType.Rewarded)))

    @Test
    fun bannerGoesIntoItsContainer() {
        val manager = manager(settings(AdType.Banner))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        assertEquals(listOf("myTarget 345 320x50"), awaitMain { texts(container).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anAnswerWithoutABidFailsTheLoad() {
        // A server with a ceiling of zero answers without a bid, which the load reports as no
        // fill; its request is taken at the end to confirm that one was made.
        BidServer(ceiling = 0.0).use { empty ->
            manager(settings(AdType.Interstitial, empty.url))
            assertEquals("failed Interstitial: No Fill", awaitLoad(AdType.Interstitial))
            empty.requests.take()
        }
    }
}
