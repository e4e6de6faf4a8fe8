package com.cleversolutions.internal.mediation

import android.app.Activity
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.OnInitializationListener
import com.cleversolutions.ads.mediation.MediationAdBase
import com.cleversolutions.internal.content.InternalAdWrapper
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.ManagerBuilder
import com.google.gson.Gson
import farm.chicken.R
import farm.chicken.awaitMain
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue

/**
 * A manager built as the app builds it, with the settings a test gives (the app's own by default),
 * and the events of the ads it shows.
 */
abstract class ManagerTestBase {

    val app = RuntimeEnvironment.getApplication()
    val events = LinkedBlockingQueue<String>()
    val shownNetworks = LinkedBlockingQueue<String>()
    val callback = object : AdCallback {
        override fun onShown(ad: AdAgent) {
            shownNetworks += ((ad as InternalAdWrapper).internalAd as MediationAdBase).network
            events += "shown"
        }
        override fun onShowFailed(message: String) { events += "failed: $message" }
        override fun onClicked() { events += "clicked" }
        override fun onComplete() { events += "complete" }
        override fun onClosed() { events += "closed" }
    }

    @Before
    fun realAdaptersAndNoAdOnScreen() = resetMediation()

    fun shippedSettings(): AdsSettingsData =
        app.resources.openRawResource(R.raw.mediation_settings).reader().use { Gson().fromJson(it, AdsSettingsData::class.java) }

    lateinit var loads: LoadResults

    /** The manager built last, held as the app holds its own: the mediation holds managers only weakly. */
    lateinit var built: MediationManager

    /** The first load result of the type: "loaded <type>" or "failed <type>: <error>". */
    fun awaitLoad(type: com.cleversolutions.ads.AdType) = awaitMain { loads.results.firstOrNull { it.substringBefore(':').endsWith(type.name) } }

    fun manager(settings: AdsSettingsData = shippedSettings(), listener: OnInitializationListener? = null) =
        ManagerBuilder("test", false, listener).build(app).also {
            built = it
            loads = LoadResults(it.getLoadCallbacks())
            it.applySettings(settings)
        }

    fun nextEvent() = awaitMain { events.poll() }

    fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The bid units of the manager's interstitial or rewarded ads. */
    fun MediationManager.bidUnits(type: com.cleversolutions.ads.AdType) =
        (MediationManager::class.java.getDeclaredField(type.name.lowercase()).apply { isAccessible = true }.get(this) as AdManager).bidding.bidItems

    /** Loads the type from one network and shows it: its events, then the network that showed it. */
    fun loadAndShow(type: com.cleversolutions.ads.AdType, net: String, settings: String): List<String> =
        loadAndShow(type, settingsOf(type, Triple(net, settings, 1f)))

    /** Loads the type with these settings and shows it: its events, then the network that showed it. */
    fun loadAndShow(type: com.cleversolutions.ads.AdType, settings: AdsSettingsData): List<String> {
        val activity = activity()
        val manager = manager(settings)
        org.junit.Assert.assertEquals("loaded $type", awaitLoad(type))
        if (type == com.cleversolutions.ads.AdType.Interstitial) manager.showInterstitial(activity, callback)
        else manager.showRewarded(activity, callback)
        return List(3) { nextEvent() } + shownNetworks.poll()
    }

    /** Loads a banner from one network into a container: the view it shows. */
    fun loadBanner(net: String, settings: String): android.view.View {
        val manager = manager(settingsOf(com.cleversolutions.ads.AdType.Banner, Triple(net, settings, 1f)))
        val container = com.cleversolutions.internal.AdContainer(activity(), manager, com.cleversolutions.ads.AdSize.BANNER)
        manager.loadBanner(container)
        return awaitMain { container.getChildAt(0) }
    }
}
