/*
 * Robolectric tests for the network's interstitial, rewarded and banner formats, each configured
 * by a unit id, plus a check that an empty unit id ends an interstitial load with no fill.
 */
package com.cleversolutions.adapters

import android.widget.TextView
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PangleTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "Pangle"), loadAndShow(AdType.Interstitial, "Pangle", """{"UnitId":"980"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "Pangle"), loadAndShow(AdType.Rewarded, "Pangle", """{"UnitId":"981"}"""))

    @Test
    fun bannerGoesIntoItsContainer() =
        assertEquals("Pangle 982", (loadBanner("Pangle", """{"UnitId":"982"}""") as TextView).text.toString())

    @Test
    fun anEmptyCodeIdFindsNoFill() {
        manager(com.cleversolutions.internal.mediation.settingsOf(AdType.Interstitial, Triple("Pangle", """{"UnitId":""}""", 1f)))
        assertEquals("failed Interstitial: No Fill", awaitLoad(AdType.Interstitial))
    }
}
