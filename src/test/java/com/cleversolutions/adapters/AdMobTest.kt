/*
 * Robolectric tests of the AdMob adapter through the mediation manager. Interstitial and rewarded
 * ads must fire shown, complete and closed and report AdMob, the banner must land in its
 * container, and the bidding unit's prices are checked.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.admob.AdMobBiddingUnit
import com.cleversolutions.adapters.admob.AdMobBridge
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import com.google.android.gms.ads.AdView
import farm.chicken.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMobTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "AdMob"), loadAndShow(AdType.Interstitial, "AdMob", """{"AdUnit":"ca-app-pub-1/2"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "AdMob"), loadAndShow(AdType.Rewarded, "AdMob", """{"AdUnit":"ca-app-pub-1/2"}"""))

    @Test
    fun bannerGoesIntoItsContainer() {
        val manager = manager(settingsOf(AdType.Banner, Triple("AdMob", """{"AdUnit":"ca-app-pub-1/3"}""", 1f)))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        // The banner is the container's first child, and its text names the network and the ad
        // unit.
        assertEquals("AdMob ca-app-pub-1/3", awaitMain { container.getChildAt(0) as AdView? }.text.toString())
    }

    @Test
    fun biddingUnitBidsTheBridgesPriceAndAStepDownContinues() {
        val manager = manager(settingsOf(AdType.Interstitial, Triple("AdMob", """{"AdUnit":"ca-app-pub-1/2"}""", 1f), Triple("PSVTarget", "{}", 3f)))
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        // single() fails unless exactly one bid unit was made, the AdMob one.
        val unit = manager.bidUnits(AdType.Interstitial).single() as AdMobBiddingUnit
        assertEquals(unit.floorPrice + 0.75, unit.cpm, 1e-9)
        assertEquals(0, unit.agent!!.priceAccuracy)
        assertFalse(AdMobBridge.processPrice("no price", 2))
        // The bid starts at the floor plus 0.75; after processPrice rejects a string with no
        // price, the price is the floor plus 0.5, a step of 0.25 down, and the show still goes to
        // AdMob.
        assertEquals(unit.floorPrice + 0.5, unit.currentPrice, 1e-9)
        manager.showInterstitial(activity(), callback)
        assertEquals("shown", nextEvent())
        assertEquals("AdMob", shownNetworks.poll())
    }
}
