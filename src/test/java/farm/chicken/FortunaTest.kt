/*
 * Drives the wheel-of-fortune screen against the test server that ServerTest provides. fortuna()
 * opens the main screen first and then builds the fortune activity. One test sets the server's
 * next spin time in the future and checks the wait message. The other waits for a rewarded ad,
 * watches it, then checks the prize dialog and the next spin time stored locally.
 */
package farm.chicken

import android.view.View
import farm.chicken.activities.FortunaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FortunaTest : ServerTest() {

    private fun fortuna(): FortunaActivity {
        openMain()
        return Robolectric.buildActivity(FortunaActivity::class.java).setup().get()
    }

    @Test
    fun aSpinBeforeItsTimeTellsTheWaitInHoursAndMinutes() {
        // The server gets a time in seconds: now plus 2*3600 + 30*60 + 30 = 9030 s ahead. The
        // expected text shows only hours and minutes, so the extra 30 seconds do not appear.
        server.nextFortune = System.currentTimeMillis() / 1000 + 2 * 3600 + 30 * 60 + 30
        fortuna().findViewById<View>(R.id.spinBtn).performClick()
        assertEquals("The next spin is in 2 h 30 min.", lastDialogMessage())
        // A spin clicked too early must not send a "fortune" request to the server.
        assertTrue("fortune" !in server.requests)
    }

    @Test
    fun theRewardedAdSpinsTheWheelShowsThePrizeAndStoresTheNextTime() {
        val activity = fortuna()
        awaitMain { App.manager.isRewardedReady().takeIf { it } }
        activity.findViewById<View>(R.id.spinBtn).performClick()
        watchAd(activity)
        // Any one of the four prizes is accepted, because the test does not fix which one the
        // wheel lands on.
        assertTrue(awaitMain { lastDialogMessage()?.takeIf { it.startsWith("You won: ") } } in
            listOf("10 coins", "5 coins", "60 eggs", "Magic nothing").map { "You won: $it" })
        assertTrue(activity.adWatched)
        // After the spin, the local auth result must carry the server's next spin time in
        // fortune_times_left.
        assertEquals(server.nextFortune, App.authResult!!.fortune_times_left)
    }
}
