/*
 * Covers the eggs tab, the task screen and the egg-breaking screen against the game server, each
 * opened after signing in. Egg rows are read as pairs of texts (name and sell button), so the row
 * count is the egg count times two. Ads are played through watchAd. Times are driven by advancing
 * the main looper's clock, and the tests check the server's request log and fields for the
 * effects.
 */
package farm.chicken

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import farm.chicken.activities.BreakEggActivity
import farm.chicken.activities.MainActivity
import farm.chicken.activities.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EggsTest : ServerTest() {

    private fun eggsTab(): MainActivity {
        val main = openMain()
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The wait ends when the list shows as many rows as the server has eggs.
        awaitMain { main.findViewById<RecyclerView?>(R.id.eggssRv)?.takeIf { it.childCount == server.eggs.size } }
        return main
    }

    private fun MainActivity.rows() = texts(findViewById<RecyclerView>(R.id.eggssRv))

    @Test
    fun eggsTabListsTheEggsAndStorage() {
        val main = eggsTab()
        // Only the first egg asks for a video before it is sold.
        assertEquals(listOf("Egg of type 1", "Sell and watch", "Egg of type 1", "Sell", "Egg of type 2", "Sell"), main.rows())
        assertEquals("3/10", main.findViewById<TextView>(R.id.eggProgressText).text.toString())
        assertEquals(3, main.findViewById<ProgressBar>(R.id.storageProgress).progress)
    }

    @Test
    fun sellingAnEggUpdatesTheListOrShowsTheServersRefusal() {
        val main = eggsTab()
        val rows = main.findViewById<RecyclerView>(R.id.eggssRv)
        // Two quick taps on the third row send a single sell request, as the count below shows.
        repeat(2) { rows.getChildAt(2).findViewById<View>(R.id.eggSell).performClick() }
        assertEquals("Яйцо продано: +20 монет", awaitMain { lastDialogMessage() })
        assertEquals(1, server.requests.count { it == "beta3" })
        // Four texts means two eggs are left, each with its name and button.
        awaitMain { main.rows().takeIf { it.size == 4 } }
        assertEquals("2/10", main.findViewById<TextView>(R.id.eggProgressText).text.toString())
        assertEquals(20.0, server.coins, 0.0)

        server.eggs.clear()
        rows.getChildAt(1).findViewById<View>(R.id.eggSell).performClick()
        // takeIf skips the earlier sale dialog, so the wait ends only on the refusal.
        assertEquals("Такого яйца нет", awaitMain { lastDialogMessage()?.takeIf { it != "Яйцо продано: +20 монет" } })
        // A refused sale leaves the list unchanged at two eggs.
        assertEquals(4, main.rows().size)
    }

    @Test
    fun anEggAskingForAVideoPlaysTheRewardedAd() {
        val main = eggsTab()
        main.findViewById<RecyclerView>(R.id.eggssRv).getChildAt(0).findViewById<View>(R.id.eggSell).performClick()
        // The first egg plays the rewarded ad; once watchAd closes it, the sale request follows.
        assertTrue(watchAd(main).isFinishing)
        awaitMain { server.requests.takeIf { "beta3" in it } }
    }

    @Test
    fun taskScreenShowsTheTasksStartsOneAndOpensTheEgg() {
        // Marking the first task done on the server makes its status icon appear, while the other
        // two stay empty.
        server.tasks[0] = true
        signIn()
        val tasks = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        awaitMain { tasks.localEggStat.drawable }
        assertNull(tasks.smashEggStat.drawable)
        assertNull(tasks.findChickenStat.drawable)
        tasks.findChicken.performClick()
        awaitMain { tasks.findChickenStat.drawable }
        assertTrue(server.tasks[2])
        tasks.smashEgg.performClick()
        assertEquals(BreakEggActivity::class.java.name, shadowOf(tasks).nextStartedActivity.component!!.className)
    }

    private fun breakEgg(): BreakEggActivity {
        signIn()
        return Robolectric.buildActivity(BreakEggActivity::class.java).setup().get()
    }

    private fun BreakEggActivity.count() = breakEggCount.text.toString().toInt()

    @Test
    fun tappingTheEggBreaksIt() {
        val activity = breakEgg()
        activity.eggBreak.performClick()
        // The count starts at 100 and a tap takes 1 off, giving 99.
        assertEquals(99, activity.count())
        repeat(99) { activity.eggBreak.performClick() }
        // After the hundredth tap the egg breaks, the count reads 100 again and the server marks
        // the second task done.
        assertEquals(100, activity.count())
        assertEquals("Яйцо разбито", awaitMain { lastDialogMessage() })
        assertTrue(server.tasks[1])
    }

    @Test
    fun robotBreaksEggsForItsSeconds() {
        val activity = breakEgg()
        // The robot is started through a rewarded ad, so the test waits until one is ready.
        awaitMain { App.manager.isRewardedReady().takeIf { it } }
        activity.robotBtn.performClick()
        watchAd(activity)
        awaitMain { activity.eggTimer }
        assertEquals("1", activity.robotTv.text.toString())
        assertFalse(activity.robotBtn.isEnabled)
        // After eggCost seconds of looper clock the robot's timer is cleared and the count has
        // dropped by eggCost.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(activity.eggCost.toLong()))
        assertNull(activity.eggTimer)
        assertEquals(100 - activity.eggCost, activity.count())
    }

    @Test
    fun min100AdMakesTapsWorth100For22Seconds() {
        val activity = breakEgg()
        awaitMain { App.manager.isRewardedReady().takeIf { it } }
        activity.breakMin100.performClick()
        watchAd(activity)
        awaitMain { activity.robotTimer }
        // After the ad, breakStep is 100, so a single tap takes the full 100 and the count reads
        // 100 again, as it does after a broken egg.
        assertEquals(100, activity.breakStep)
        assertFalse(activity.breakMin100.isEnabled)
        activity.eggBreak.performClick()
        assertEquals(100, activity.count())
        awaitMain { server.requests.takeIf { "break" in it } }
        // After 22 seconds of looper clock the step returns to 1 and the button becomes free to
        // use again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(22))
        assertEquals(1, activity.breakStep)
        assertTrue(activity.breakMin100.isEnabled)
        assertEquals(activity.getString(R.string.get_free), activity.breakMin100.text.toString())
    }
}
