/*
 * Drives a MediationManager built through ManagerTestBase, using either the shipped mediation
 * settings or a copy with a few fields changed, and checks three outputs: load results collected
 * by LoadResults, callback events queued by the base class's AdCallback, and views placed in an
 * AdContainer. Building the manager applies its settings and starts loading. So each test waits on
 * the main looper with awaitMain before asserting readiness, and passes full-screen ads to
 * watchAd, which starts the ad screen and can close it. Settings whose only provider is "Missing"
 * set up the paths where no network fills.
 */
package com.cleversolutions.internal.mediation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.OnInitializationListener
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.ManagerBuilder
import com.google.gson.Gson
import farm.chicken.R
import farm.chicken.awaitMain
import farm.chicken.watchAd
import farm.chicken.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** The manager as the app builds it, with the settings the app ships (PSVTarget). */
@RunWith(RobolectricTestRunner::class)
class MediationManagerTest : ManagerTestBase() {

    @Test
    fun initializationIsToldOnce() {
        val told = LinkedBlockingQueue<String>()
        val manager = manager(listener = object : OnInitializationListener {
            override fun onInitialization(success: Boolean, error: String?) { told += "$success $error" }
        })
        // manager() has already applied settings once, so this second call checks that the
        // listener is not told a second time.
        manager.applySettings(null)
        assertEquals("true null", awaitMain { told.poll() })
        // One looper round plus a 100 ms pause inside the main-thread wait gives any second notice
        // a chance to arrive before the poll below expects none.
        awaitMain { Thread.sleep(100); true }
        assertEquals(null, told.poll())
    }

    @Test
    fun interstitialLoadsAndShows() {
        val manager = manager()
        // Any Interstitial result ends this wait, whether loaded or failed, so a failed load shows
        // up as an assertion mismatch rather than a 15 s timeout.
        assertEquals("loaded Interstitial", awaitMain { loads.results.firstOrNull { it.endsWith("Interstitial") } })
        assertTrue(manager.isInterstitialReady())
        val activity = activity()
        manager.showInterstitial(activity, callback)
        // watchAd starts the ad screen and presses back on it, which yields shown, complete and
        // closed in that order.
        watchAd(activity)
        assertEquals(listOf("shown", "complete", "closed"), listOf(nextEvent(), nextEvent(), nextEvent()))
    }

    @Test
    fun rewardedShowsAndCompletes() {
        val manager = manager()
        // This wait ends only on a successful rewarded load, so a failure surfaces as awaitMain's
        // timeout.
        awaitMain { loads.results.firstOrNull { it == "loaded Rewarded" } }
        assertTrue(manager.isRewardedReady())
        val activity = activity()
        manager.showRewarded(activity, callback)
        // close = false keeps the ad screen open, so "shown" can be checked before the back press
        // ends the ad.
        val ad = watchAd(activity, close = false)
        assertEquals("shown", nextEvent())
        ad.onBackPressed()
        assertEquals(listOf("complete", "closed"), listOf(nextEvent(), nextEvent()))
    }

    @Test
    fun bannerIsShownCentredInItsContainer() {
        val manager = manager()
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        // The nullable cast lets awaitMain keep waiting while the container still has no child.
        val view = awaitMain { container.getChildAt(0) as TextView? }
        assertEquals(app.getString(R.string.app_name), view.text.toString())
        assertTrue(container.isAdLoaded())
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // The container gets 100 px more width and 40 px more height than the banner asks for, and
        // centring splits the slack evenly: 100 / 2 = 50 on the left, 40 / 2 = 20 on top.
        container.measure(exactly(view.layoutParams.width + 100), exactly(view.layoutParams.height + 40))
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        assertEquals(listOf(50, 20), listOf(view.left, view.top))
    }

    @Test
    fun aBannerOnScreenIsLoadedAgainAfterItsRefreshTime() {
        // A 10-second refresh matches the 10 seconds of looper clock advanced below.
        val manager = manager(shippedSettings().apply { banner_refresh = 10 })
        val activity = activity()
        val container = AdContainer(activity, manager, AdSize.BANNER)
        // Attaching the container to the activity puts the banner on screen, which the refresh in
        // this test depends on.
        activity.setContentView(container)
        manager.loadBanner(container)
        val first = awaitMain { container.content }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The content is compared by identity, so only a new view object ends the wait.
        awaitMain { container.content?.takeIf { it !== first } }
        // A single child means the new banner replaced the old one instead of being added beside
        // it.
        assertEquals(1, container.childCount)
    }

    @Test
    fun aLoadWithNoUsableNetworkFailsOnceItIsAskedAgain() {
        // "Missing" is the only provider, so no network can fill.
        val manager = manager(shippedSettings().apply { providers = arrayOf(NetworkData("Missing", "", "{}")) })
        manager.loadInterstitial()
        manager.loadInterstitial()
        // awaitLoad returns the first Interstitial result, so no "loaded" may be recorded before
        // this failure.
        assertEquals("failed Interstitial: No Fill", awaitLoad(AdType.Interstitial))
    }

    @Test
    fun lastPageAdShowsWhenNoNetworkFills() {
        val settings = shippedSettings().apply { providers = arrayOf(NetworkData("Missing", "", "{}")) }
        val manager = manager(settings)
        // The last-page content is set before the load, and it lets the load report "loaded" even
        // though no network fills.
        manager.lastPageAd = LastPageAdContent("Our farm", "Come back", "https://example.org")
        manager.loadInterstitial()
        assertEquals("loaded Interstitial", awaitMain { loads.results.firstOrNull { it.endsWith("Interstitial") } })
        val activity = activity()
        manager.showInterstitial(activity, callback)
        val ad = watchAd(activity, close = false)
        assertEquals("shown", nextEvent())
        // The ad screen's first text is the title given to LastPageAdContent.
        assertEquals("Our farm", texts(ad).first())
        ad.onBackPressed()
        assertEquals(listOf("complete", "closed"), listOf(nextEvent(), nextEvent()))
    }

    @Test
    fun showFailsWhenTheTypeIsDisabledOrNothingIsReady() {
        val manager = manager(shippedSettings().apply { providers = arrayOf(NetworkData("Missing", "", "{}")) })
        val activity = activity()
        // Nothing was loaded, so the show fails at once with the not-ready message.
        manager.showInterstitial(activity, callback)
        assertEquals("failed: Ad are not ready. You need to call Load ads or use one of the automatic cache mode.", nextEvent())
        manager.setEnabled(AdType.Rewarded, false)
        manager.loadRewarded()
        // poll takes the oldest queued result, so this passes only if the disabled-type failure is
        // at the head of the queue.
        assertEquals("failed Rewarded: Manager is disabled", awaitMain { loads.results.poll() })
        manager.showRewarded(activity, callback)
        assertEquals("failed: Manager is disabled", nextEvent())
    }

    @Test
    fun interstitialWaitsItsCooldownAfterClosing() {
        // No clock is advanced in this test, so the second show falls inside the 30-unit delay.
        val manager = manager(shippedSettings().apply { inter_delay = 30 })
        awaitMain { loads.results.firstOrNull { it.endsWith("Interstitial") } }
        val activity = activity()
        manager.showInterstitial(activity, callback)
        watchAd(activity)
        assertEquals(listOf("shown", "complete", "closed"), listOf(nextEvent(), nextEvent(), nextEvent()))
        manager.showInterstitial(activity, callback)
        assertEquals("failed: The interval between impressions Ad has not yet passed.", nextEvent())
    }

    @Test
    fun anInterstitialWaitsAfterARewardedAdCloses() {
        val manager = manager()
        awaitMain { loads.results.firstOrNull { it == "loaded Rewarded" } }
        // takeIf turns false into null, which keeps awaitMain waiting until an interstitial is
        // ready.
        awaitMain { manager.isInterstitialReady().takeIf { it } }
        val activity = activity()
        manager.showRewarded(activity, callback)
        watchAd(activity)
        assertEquals(listOf("shown", "complete", "closed"), listOf(nextEvent(), nextEvent(), nextEvent()))
        // The interval message also appears after a rewarded ad closes, even with the shipped
        // delay settings.
        manager.showInterstitial(activity, callback)
        assertEquals("failed: The interval between impressions Ad has not yet passed.", nextEvent())
    }
}
