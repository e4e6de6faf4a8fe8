/*
 * Robolectric tests for the network's interstitial configured by a zone name: a named zone loads
 * and shows with the shown, complete and closed events, while an empty zone name makes the load
 * fail with no fill.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TapjoyTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "Tapjoy"), loadAndShow(AdType.Interstitial, "Tapjoy", """{"Zone":"LevelComplete"}"""))

    @Test
    fun aPlacementWithoutNameFailsToLoad() {
        manager(settingsOf(AdType.Interstitial, Triple("Tapjoy", """{"Zone":""}""", 1f)))
        assertEquals("failed Interstitial: No Fill", awaitLoad(AdType.Interstitial))
    }
}
