/*
 * Robolectric tests for the network's interstitial, rewarded and banner formats, each configured
 * by its own placement id.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import farm.chicken.awaitMain
import farm.chicken.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VungleTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "Vungle"), loadAndShow(AdType.Interstitial, "Vungle", """{"PlacementId":"INTER-1"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "Vungle"), loadAndShow(AdType.Rewarded, "Vungle", """{"PlacementId":"REWARD-1"}"""))

    @Test
    fun bannerIsRenderedInItsContainer() {
        val view = loadBanner("Vungle", """{"PlacementId":"BANNER-1"}""")
        // The check waits until the banner view holds any text, then expects exactly the network
        // name and placement BANNER-1.
        assertEquals(listOf("Vungle BANNER-1"), awaitMain { texts(view).takeIf { it.isNotEmpty() } })
    }
}
