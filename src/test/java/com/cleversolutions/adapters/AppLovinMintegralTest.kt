/*
 * Robolectric tests of the AppLovin, MAX and Mintegral adapters through the mediation manager.
 * They cover initialization, the loads and shows of each ad type, how bids rank against each other
 * and against the waterfall, the loss notice of an expired Mintegral bid, and the fall-through
 * from an AppLovin entry with an empty zone to the next network.
 */
package com.cleversolutions.adapters

import com.applovin.adview.AppLovinAdView
import com.cleversolutions.adapters.mintegral.MintegralBidAd
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.bidding.BidAdUnit
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.MediationAdapters
import com.cleversolutions.internal.mediation.settingsOf
import com.cleversolutions.targetad.views.InterstitialAdActivity
import farm.chicken.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinMintegralTest : ManagerTestBase() {

    /**
     * Loads one AppLovin entry, shows it and checks the callback events in order.
     */
    private fun showAndWatch(type: AdType, expected: List<String>) {
        val manager = manager(settingsOf(type, Triple("AppLovin", """{"Zone":"zone1"}""", 1f)))
        assertEquals("loaded $type", awaitLoad(type))
        val activity = activity()
        if (type == AdType.Interstitial) manager.showInterstitial(activity, callback) else manager.showRewarded(activity, callback)
        // Reads exactly as many events as expected lists; any later events are not checked.
        assertEquals(expected, expected.map { nextEvent() })
    }

    @Test
    fun networksInitialize() {
        // AppLovin's own ads give way to MAX where both serve a type.
        manager(settingsOf(AdType.Interstitial, Triple("AppLovin", """{"Zone":"z"}""", 1f), Triple("Mintegral", """{"PlacementId":"p","UnitId":7}""", 1f),
            Triple("MAX", """{"AdUnit":"m"}""", 1f)).apply { Interstitial = intArrayOf(0, 1); Rewarded = intArrayOf(2); rEcpm = iEcpm })
        // takeIf turns false into null, and awaitMain, which hands back a non-null value, keeps
        // waiting until all three adapters are initialized.
        awaitMain { listOf("AppLovin", "MAX", "Mintegral").all { MediationAdapters.getAdapter(it)!!.isInitialized() }.takeIf { it } }
        // MAX, at index 2 and the only Rewarded entry, is initialized with its ad unit m.
        assertEquals(listOf("m"), (MediationAdapters.getAdapter("MAX") as MAXAdapter).initializationAdUnitIds)
    }

    @Test
    fun appLovinInterstitialLoadsAndShows() = showAndWatch(AdType.Interstitial, listOf("shown", "complete", "closed"))

    @Test
    fun appLovinRewardedLoadsShowsAndRewards() = showAndWatch(AdType.Rewarded, listOf("shown", "complete", "closed"))

    @Test
    fun appLovinBannerGoesIntoItsContainer() {
        val manager = manager(settingsOf(AdType.Banner, Triple("AppLovin", """{"Zone":"banner1"}""", 1f)))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        val view = awaitMain { container.getChildAt(0) as AppLovinAdView? }
        assertEquals("AppLovin banner1", view.text.toString())
        // Disposing and then resuming the banner's agent must not throw.
        container.content.agent.safeDisposeAd()
        container.content.agent.resume()
    }

    @Test
    fun maxBidWinsOverMintegralAndMintegralOverTheWaterfall() {
        // MAX and Mintegral, given 0, come back as the two bid units; AppLovin, given 1, is the
        // network the show reports.
        val manager = manager(settingsOf(AdType.Interstitial, Triple("MAX", """{"AdUnit":"max1"}""", 0f),
            Triple("Mintegral", """{"PlacementId":"p","UnitId":7}""", 0f), Triple("AppLovin", """{"Zone":"z"}""", 1f)))
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        // MAX's 2.0 is the floor Mintegral's 1.5 cannot beat.
        assertEquals(listOf(2.0, 0.0), manager.bidUnits(AdType.Interstitial).map { it.resultCpm })
        manager.showInterstitial(activity(), callback)
        assertEquals(listOf("shown", "complete", "closed"), List(3) { nextEvent() })
        assertEquals("AppLovin", shownNetworks.poll())

        // A second manager without MAX: Mintegral's 1.5 faces no higher floor, so it gets the win
        // notice and is shown.
        val rewarded = manager(settingsOf(AdType.Rewarded, Triple("Mintegral", """{"PlacementId":"p","UnitId":8}""", 0f),
            Triple("AppLovin", """{"Zone":"z"}""", 1f)))
        assertEquals("loaded Rewarded", awaitLoad(AdType.Rewarded))
        val mintegral = rewarded.bidUnits(AdType.Rewarded).single() as MintegralBidAd
        assertEquals(1.5, mintegral.cpm, 0.0)
        assertEquals("win", awaitMain { mintegral.bidResponse?.notice })
        rewarded.showRewarded(activity(), callback)
        assertEquals(listOf("shown", "complete", "closed"), List(3) { nextEvent() })
        assertEquals("Mintegral", shownNetworks.poll())
    }

    @Test
    fun anExpiredMintegralBidGetsItsLossNoticeWhenTheWaterfallWins() {
        val manager = manager(settingsOf(AdType.Rewarded, Triple("Mintegral", """{"PlacementId":"p","UnitId":9}""", 0f),
            Triple("AppLovin", """{"Zone":"z"}""", 3f)))
        assertEquals("loaded Rewarded", awaitLoad(AdType.Rewarded))
        val mintegral = manager.bidUnits(AdType.Rewarded).single() as MintegralBidAd
        // AppLovin's 3 outranks Mintegral, so Mintegral's bid is loaded but has no notice yet.
        assertEquals(null, mintegral.bidResponse!!.notice)
        // Five minutes later the bid has expired.
        BidAdUnit::class.java.getDeclaredField("expiresAt").apply { isAccessible = true }.setLong(mintegral, 1L)
        // With expiresAt forced to 1 the bid counts as expired; the response is kept before
        // reloading because the reload clears bidResponse.
        val response = mintegral.bidResponse!!
        manager.loadRewarded()
        // The reload sends the expired bid its loss notice and drops the response from the unit.
        assertEquals("loss: price not highest", awaitMain { response.notice })
        assertEquals(null, mintegral.bidResponse)
    }

    @Test
    fun anEmptyZoneFailsToTheNextNetwork() {
        // The AppLovin entry has an empty zone, so its load fails and PSVTarget, given 1, supplies
        // the ad.
        val manager = manager(settingsOf(AdType.Interstitial, Triple("AppLovin", """{"Zone":""}""", 2f), Triple("PSVTarget", "{}", 1f)))
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        val activity = activity()
        manager.showInterstitial(activity, callback)
        // The show starts the targetad InterstitialAdActivity, read from the activity's
        // Robolectric shadow.
        assertEquals(InterstitialAdActivity::class.java.name, awaitMain { shadowOf(activity).nextStartedActivity }.component!!.className)
    }
}
