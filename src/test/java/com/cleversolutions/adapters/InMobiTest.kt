/*
 * Robolectric tests that drive the network's interstitial, rewarded and banner formats through a
 * mediation manager and check what each reports. The full-screen tests expect the shown, complete
 * and closed events followed by the network name. The banner test checks the text placed in the
 * container and that disposing the ad empties the shown view. The bidding test checks the price
 * that each bid unit ends up with.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import farm.chicken.awaitMain
import farm.chicken.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMobiTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "InMobi"), loadAndShow(AdType.Interstitial, "InMobi", """{"PlacementId":1234}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "InMobi"), loadAndShow(AdType.Rewarded, "InMobi", """{"PlacementId":1234}"""))

    @Test
    fun bannerGoesIntoItsContainer() {
        val manager = manager(settingsOf(AdType.Banner, Triple("InMobi", """{"PlacementId":99}""", 1f)))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        assertEquals(listOf("InMobi 99"), awaitMain { texts(container).takeIf { it.isNotEmpty() } })
        val shown = container.getChildAt(0) as android.view.ViewGroup
        // The shown view is captured beforehand so that its child count can still be checked after
        // the agent lets go of the ad.
        container.content.agent.safeDisposeAd()
        assertEquals(0, shown.childCount)
    }

    @Test
    fun biddingUnitPricesTheFetchedAdAndAnEmptyPlacementFindsNoBid() {
        activity()
        val manager = manager(settingsOf(AdType.Interstitial, Triple("InMobi", """{"PlacementId":5}""", 1f)))
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        assertEquals(2.5, manager.bidUnits(AdType.Interstitial).single().cpm, 0.0)

        // Placement id 0 fails with no fill, and its bid unit's price stays at zero.
        val empty = manager(settingsOf(AdType.Rewarded, Triple("InMobi", """{"PlacementId":0}""", 1f)))
        assertEquals("failed Rewarded: No Fill", awaitLoad(AdType.Rewarded))
        assertEquals(0.0, empty.bidUnits(AdType.Rewarded).single().cpm, 0.0)
    }
}
