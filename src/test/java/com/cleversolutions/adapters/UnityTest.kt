/*
 * Robolectric tests for the network's initialization and its interstitial, rewarded and banner
 * formats. The initialization test runs twice. The first time it has a game id, which the adapter
 * keeps as its app id. The second time, after the mediation state is reset to a fresh process's,
 * it has no game id, which leaves an error message on the adapter.
 */
package com.cleversolutions.adapters

import android.widget.TextView
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.MediationAdapters
import com.cleversolutions.internal.mediation.resetMediation
import com.cleversolutions.internal.mediation.settingsOf
import farm.chicken.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnityTest : ManagerTestBase() {

    @Test
    fun initializesWithTheGameIdOrFails() {
        manager(settingsOf(AdType.Interstitial, Triple("Unity", """{"GameId":"1234","PlacementId":"video"}""", 1f)))
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        assertEquals("1234", MediationAdapters.getAdapter("Unity")!!.appID)

        // The cached adapters are dropped here, so the second manager does not find the adapter
        // already initialized with game id 1234.
        resetMediation()
        manager(settingsOf(AdType.Interstitial, Triple("Unity", """{"PlacementId":"video"}""", 1f)))
        awaitMain { MediationAdapters.getAdapter("Unity")!!.errorMessage }
        assertEquals("Game id is empty", MediationAdapters.getAdapter("Unity")!!.errorMessage)
    }

    @Test
    fun interstitialLoadsAndShows() = assertEquals(
        listOf("shown", "complete", "closed", "Unity"),
        loadAndShow(AdType.Interstitial, "Unity", """{"GameId":"1","PlacementId":"video"}""")
    )

    @Test
    fun rewardedLoadsShowsAndRewards() = assertEquals(
        listOf("shown", "complete", "closed", "Unity"),
        loadAndShow(AdType.Rewarded, "Unity", """{"GameId":"1","PlacementId":"rewardedVideo"}""")
    )

    @Test
    fun bannerGoesIntoItsContainer() =
        assertEquals("Unity banner", (loadBanner("Unity", """{"GameId":"1","PlacementId":"banner"}""") as TextView).text.toString())
}
