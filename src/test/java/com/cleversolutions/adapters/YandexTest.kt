/*
 * Robolectric tests for the network's interstitial, rewarded and banner formats, each with its own
 * ad unit id, and for an empty ad unit id, which makes a rewarded load fail with no fill.
 */
package com.cleversolutions.adapters

import android.widget.TextView
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "Yandex"), loadAndShow(AdType.Interstitial, "Yandex", """{"UnitId":"R-M-1"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "Yandex"), loadAndShow(AdType.Rewarded, "Yandex", """{"UnitId":"R-M-2"}"""))

    @Test
    fun bannerGoesIntoItsContainer() =
        assertEquals("Yandex R-M-3", (loadBanner("Yandex", """{"UnitId":"R-M-3"}""") as TextView).text.toString())

    @Test
    fun anEmptyAdUnitFindsNoFill() {
        manager(settingsOf(AdType.Rewarded, Triple("Yandex", """{"UnitId":""}""", 1f)))
        assertEquals("failed Rewarded: No Fill", awaitLoad(AdType.Rewarded))
    }
}
