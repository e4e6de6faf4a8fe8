/*
 * Checks the main dashboard against the server's answers. prepare() sets them to 40 coins and 7
 * bucks before any screen opens. Each test opens MainActivity through openMain or
 * openMainController and clicks views by id through the text and click extension helpers. It then
 * reads back text, visibility, the last dialog message or the next started activity. Two tests
 * change server state and then pause and resume the controller, which shows that the screen asks
 * the server again on resume.
 */
package farm.chicken

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import farm.chicken.activities.AwardsActivity
import farm.chicken.activities.FortunaActivity
import farm.chicken.activities.GoogleActivity
import farm.chicken.activities.MainActivity
import farm.chicken.activities.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {

    /**
     * Overrides a ServerTest hook; the values set here are what the server returns when the screen
     * first loads.
     */
    override fun prepare() {
        server.coins = 40.0
        server.bucks = 7.0
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun dashboardShowsTheServersAnswers() {
        val main = openMain()
        assertEquals("Farmer", main.text(R.id.fullNameTv))
        // Doubles are shown with one decimal, so 40 coins reads "40.0".
        assertEquals("40.0", main.text(R.id.coinTv))
        assertEquals("7.0", main.text(R.id.moneyTv))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fortunaBadge).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.awardsBadge).visibility)
        assertEquals(listOf("Welcome to the farm"), texts(main.findViewById<LinearLayout>(R.id.actualyNewsLyt)))
        assertEquals(listOf("Surveys", "Latest surveys", "3 / 10"), texts(main.findViewById<LinearLayout>(R.id.mainCardsLyt)))
        // takeIf yields null until all three requests have been seen. Their order is not checked.
        awaitMain { server.requests.takeIf { it.containsAll(listOf("beta19", "beta23", "beta28")) } }
    }

    @Test
    fun awardsOpenWithTheServersLatestCoinsOrOnceOpened() {
        val controller = openMainController()
        val main = controller.get()
        main.click(R.id.awardLayout)
        // With 40 coins, the award card shows the not-enough-money dialog formatted with 60.0 and
        // starts no screen.
        assertEquals(main.getString(R.string.not_enaugh_money, 60.0), lastDialogMessage())
        assertEquals(null, shadowOf(main).nextStartedActivity)

        server.coins = 100.0
        // Pausing and resuming makes the screen reload, so the coin text changes to the server's
        // new 100.0.
        controller.pause().resume()
        awaitMain { main.text(R.id.coinTv).takeIf { it == "100.0" } }
        main.click(R.id.awardLayout)
        assertEquals(AwardsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Once the award screen has opened, zeroing the local coins still lets the card open it a
        // second time.
        App.authResult!!.coins = 0.0
        main.click(R.id.awardLayout)
        assertEquals(AwardsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMailIconSendsThePlayersEmailAndShowsTheAnswer() {
        val main = openMain()
        val mail = main.findViewById<View>(R.id.mailBadge)
        assertEquals(View.VISIBLE, mail.visibility)
        // The server's email is cleared, so the equality below proves the click sent the value.
        server.email = ""
        assertTrue(App.authResult!!.email!!.isNotEmpty())
        // The local email gets a prefix, so the value the server stores can be told apart from the
        // one it gave.
        App.authResult!!.email = "farmer+" + App.authResult!!.email
        mail.performClick()
        // The dialog text is in Russian, exactly as the screen shows it.
        assertEquals("Почта сохранена", awaitMain { lastDialogMessage() })
        assertEquals(App.authResult!!.email, server.email)
        // After the email is saved, the mail badge is hidden.
        assertEquals(View.GONE, mail.visibility)
    }

    @Test
    fun coinInfoShowsItsDialog() {
        val main = openMain()
        main.click(R.id.coinInfoLayout)
        assertEquals(main.getString(R.string.coin_info), lastDialogMessage())
        assertEquals(main.getString(R.string.info), shadowOf(main.dialog).title)
    }

    @Test
    fun eachCardDoesItsAction() {
        val main = openMain()
        // Each of these three cards starts its own screen. Each click is checked right away, so
        // the map's iteration order does not matter.
        val opens = mapOf(R.id.taskLayout to TaskActivity::class, R.id.fortunaLayout to FortunaActivity::class, R.id.profileLayout to GoogleActivity::class)
        for ((card, screen) in opens) {
            main.click(card)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // These five cards start nothing; each only shows an info dialog with its own string.
        val messages = mapOf(
            R.id.menuLayout to R.string.menu_info, R.id.referralLayout to R.string.referral_info, R.id.calcLayout to R.string.calc_info,
            R.id.shopLayout to R.string.shop_info, R.id.moneyLayout to R.string.money_info
        )
        for ((card, message) in messages) {
            main.click(card)
            assertEquals(main.getString(message), lastDialogMessage())
        }
        (main.findViewById<LinearLayout>(R.id.actualyNewsLyt).getChildAt(0)).performClick()
        assertEquals("Welcome to the farm", lastDialogMessage())
        ((main.findViewById<LinearLayout>(R.id.mainCardsLyt).getChildAt(0)) as LinearLayout).getChildAt(0).performClick()
        assertEquals("3 / 10", lastDialogMessage())
    }

    @Test
    fun taskBadgeIsRefreshedOnResume() {
        val controller = openMainController()
        val main = controller.get()
        // The badge starts at 3 open tasks. Marking tasks 0 and 2 done on the server must leave
        // "1" after the resume.
        assertEquals("3", main.text(R.id.taskBadge))
        server.tasks[0] = true
        server.tasks[2] = true
        controller.pause().resume()
        awaitMain { main.text(R.id.taskBadge).takeIf { it == "1" } }
    }
}
