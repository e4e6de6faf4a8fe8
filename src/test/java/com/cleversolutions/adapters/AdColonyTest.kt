/*
 * Robolectric tests of the AdColony adapter against a local BidServer whose URL goes into each
 * settings object. They check the event order of loads and shows, the fields of the bid request,
 * the win notice, and No Fill when the server makes no bid.
 */
package com.cleversolutions.adapters

import com.adcolony.sdk.AdColonyAdView
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import farm.chicken.awaitMain
import farm.chicken.server.BidServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdColonyTest : ManagerTestBase() {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, closed
     * afterwards.
     */
    private val server = BidServer()

    @After
    fun stopServer() = server.close()

    /**
     * Zone defaults to z1, and every settings object gets the same user IP.
     */
    private fun settings(type: AdType, zone: String = "z1") = settingsOf(type,
        Triple("AdColony", """{"AppId":"app1","SspId":"ssp7","BidUrl":"${server.url}/bid","Zone":"$zone"}""", 1f)
    ).apply { userIP = "10.0.0.2" }

    @Test
    fun interstitialWinsItsBidLoadsAndShows() {
        assertEquals(listOf("shown", "complete", "closed", "AdColony"), loadAndShow(AdType.Interstitial, settings(AdType.Interstitial)))
        // take() gives the first bid request the server received.
        val imp = server.requests.take().getJSONArray("imp").getJSONObject(0)
        assertEquals("z1", imp.getJSONObject("ext").getString("adc_zone_id"))
        assertEquals(0, imp.getInt("secure"))
        assertTrue(server.takeNotice().startsWith("/win?price="))
    }

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "AdColony"), loadAndShow(AdType.Rewarded, settings(AdType.Rewarded)))

    @Test
    fun bannerGoesIntoItsContainer() {
        val manager = manager(settings(AdType.Banner))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        assertEquals("z1", (awaitMain { container.getChildAt(0) } as AdColonyAdView).zoneId)
    }

    @Test
    fun noBidAnswerFailsTheLoad() {
        // With ceiling 0.0 the server makes no bid, so the load fails with No Fill; taking its
        // request shows that a bid was still asked for.
        BidServer(ceiling = 0.0).use { empty ->
            manager(settingsOf(AdType.Interstitial,
                Triple("AdColony", """{"AppId":"app1","BidUrl":"${empty.url}/bid","Zone":"z1"}""", 1f)).apply { userIP = "10.0.0.2" })
            assertEquals("failed Interstitial: No Fill", awaitLoad(AdType.Interstitial))
            empty.requests.take()
        }
    }
}
