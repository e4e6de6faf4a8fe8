/*
 * Robolectric tests that run the SDK's banner, interstitial and rewarded formats through a
 * mediation manager built from one-provider settings. Before each test the SDK's initialised flag
 * is cleared by reflection and its stored server properties are dropped, so a banner load has to
 * start the SDK itself. The banner tests read the result the manager reports, then inspect the
 * view placed as the container's first child. The rotation test builds a banner view directly on
 * the application context, with no manager.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.AdContainer
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import com.dorlebex.sdk.api.DorlebexSDK
import com.dorlebex.sdk.api.general.database.PropertiesStore
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.BannerPosition
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerPresenter
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView
import farm.chicken.awaitMain
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DorlebexTest : ManagerTestBase() {

    /** The SDK starts afresh in each test, with no properties from its server yet. */
    @Before
    fun stopTheSdk() {
        // The flag is static, hence the null receiver; without this reset, a start from an earlier
        // test would carry over and the isInitialised check would prove nothing.
        DorlebexSDK::class.java.getDeclaredField("initialised").apply { isAccessible = true }.setBoolean(null, false)
        PropertiesStore.instance.properties = null
    }

    /**
     * Puts the single provider in the banner waterfall at eCPM 1 and starts a banner load into a
     * standard-size container on a new activity; the container is returned for view checks.
     */
    private fun loadBanner(): Pair<AdContainer, com.cleversolutions.internal.mediation.MediationManager> {
        val manager = manager(settingsOf(AdType.Banner, Triple("Dorlebex", """{"AppID":"123","Token":"tok"}""", 1f)))
        val container = AdContainer(activity(), manager, AdSize.BANNER)
        manager.loadBanner(container)
        return container to manager
    }

    @Test
    fun bannerStartsTheSdkLoadsItsPageAndShowsInItsContainer() {
        val (container, _) = loadBanner()
        assertEquals("loaded Banner", awaitLoad(AdType.Banner))
        val view = awaitMain { container.getChildAt(0) as DorlebexBannerView? }
        assertTrue(DorlebexSDK.isInitialised())
        assertEquals(DorlebexBannerPresenter.BannerState.SHOWING, view.presenter.state)
        assertTrue(view.presenter.pageLoaded && view.presenter.viewReady)
        assertEquals(view.webView, view.container.getChildAt(0))
    }

    @Test
    fun aPageThatFailsFailsTheBanner() {
        // Stored properties whose page URL has a scheme that cannot be loaded make the page fail,
        // and the manager reports an internal error for it, not a lack of fill.
        PropertiesStore.instance.properties = JSONObject().put("style_id", "1").put("html_url", "bad://page")
        loadBanner()
        assertEquals("failed Banner: Internal error", awaitLoad(AdType.Banner))
    }

    @Test
    fun aSmartBannerOnTheAppContextTakesTheScreensWidthAgainAfterARotation() {
        val view = DorlebexBannerView(app)
        view.setSmartBanner(true)
        view.setBannerPosition(BannerPosition.BOTTOM)
        assertEquals(app.resources.displayMetrics.widthPixels, view.container.layoutParams.width)
        // Switching to landscape changes the display width, so the second check passes only if the
        // view recomputes its container width when the configuration changes.
        RuntimeEnvironment.setQualifiers("+land")
        view.dispatchConfigurationChanged(app.resources.configuration)
        assertEquals(app.resources.displayMetrics.widthPixels, view.container.layoutParams.width)
        // Removes the presenter from the default EventBus so that it does not stay subscribed
        // after the test.
        EventBus.getDefault().unregister(view.presenter)
    }

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "Dorlebex"), loadAndShow(AdType.Interstitial, "Dorlebex", """{"AppID":"123","Token":"tok"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "Dorlebex"), loadAndShow(AdType.Rewarded, "Dorlebex", """{"AppID":"123","Token":"tok"}"""))
}
