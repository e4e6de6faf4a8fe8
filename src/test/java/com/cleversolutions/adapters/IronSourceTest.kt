/*
 * Robolectric tests for the network's interstitial and rewarded formats, including two instances
 * of the network in one interstitial waterfall. That test checks that events for one instance
 * reach only that instance's agent, so a failure of the first instance ends neither the load nor
 * the show of the second.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.mediation.ManagerTestBase
import com.cleversolutions.internal.mediation.settingsOf
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronSourceTest : ManagerTestBase() {

    @Test
    fun interstitialLoadsAndShows() =
        assertEquals(listOf("shown", "complete", "closed", "IronSource"), loadAndShow(AdType.Interstitial, "IronSource", """{"InstanceId":"0"}"""))

    @Test
    fun rewardedLoadsShowsAndRewards() =
        assertEquals(listOf("shown", "complete", "closed", "IronSource"), loadAndShow(AdType.Rewarded, "IronSource", """{"InstanceId":"1"}"""))

    @Test
    fun demandOnlyEventsReachTheirInstancesAgent() {
        // Two instances share one listener: the failed one's events must not reach the other's agent.
        val manager = manager(settingsOf(AdType.Interstitial, Triple("IronSource", """{"InstanceId":""}""", 2f),
            Triple("IronSource", """{"InstanceId":"7"}""", 1f)))
        // The provider with the empty instance id comes first in the waterfall with the higher
        // eCPM, 2 against 1, yet the load must still succeed through instance 7.
        assertEquals("loaded Interstitial", awaitLoad(AdType.Interstitial))
        assertTrue(IronSource.isISDemandOnlyInterstitialReady("7"))
        val activity = activity()
        assertEquals(activity, IronSource.getActivity())
        manager.showInterstitial(activity, callback)
        assertEquals(listOf("shown", "complete", "closed"), List(3) { nextEvent() })
    }
}
