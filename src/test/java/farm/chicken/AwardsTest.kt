/*
 * Exercises the awards screen against the game server after signing in, with 500 bucks set up in
 * prepare. The wallet tab's payeer card is checked for validation and for a withdrawal the server
 * records. The payout history tab is checked for how server records are shown and for refresh. The
 * birds tab is checked for the dialog listing each bird's dates.
 */
package farm.chicken

import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import farm.chicken.activities.AwardsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AwardsTest : ServerTest() {

    override fun prepare() {
        // prepare runs before the server starts, so the balance is in place for the first request.
        server.bucks = 500.0
    }

    /**
     * Tab 0 is the wallet, 1 the payout history and 2 the birds, as the tests below use them.
     */
    private fun awards(tab: Int = 0): AwardsActivity {
        signIn()
        val awards = Robolectric.buildActivity(AwardsActivity::class.java).setup().get()
        awards.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        // One looper round lets the selected tab build its content.
        awaitMain { true }
        return awards
    }

    /** The payeer card's amount, address and withdraw button. */
    private fun AwardsActivity.wallet(): Triple<TextInputLayout, TextInputLayout, Button> {
        val card = findViewById<LinearLayout>(R.id.exchangerLyt).getChildAt(0)
        return Triple(card.findViewById(R.id.amountLyt), card.findViewById(R.id.addressLyt), card.findViewById(R.id.withdrawBtn))
    }

    @Test
    fun withdrawalPostsAndShowsTheServersMessage() {
        val (amount, address, withdraw) = awards().wallet()
        // The address field starts with the prefix "P".
        assertEquals("P", address.editText!!.text.toString())
        assertEquals(address.context.getString(R.string.payeer_hint), address.hint)
        address.editText!!.setText("P1000")
        amount.editText!!.setText("300")
        withdraw.performClick()
        assertEquals("Заявка принята", awaitMain { lastDialogMessage() })
        // Withdrawing 300 of the 500 bucks leaves 200 on the server.
        assertEquals(200.0, server.bucks, 0.0)
        assertEquals("Вывод на payeer", server.payouts.single().getString("info"))
    }

    @Test
    fun emptyFieldsAndSmallAmountsAreRefused() {
        val (amount, address, withdraw) = awards().wallet()
        // Checks run in order: an empty address is flagged first, then an empty amount, then an
        // amount below 200.
        address.editText!!.setText("")
        withdraw.performClick()
        assertEquals(address.context.getString(R.string.fill_all_fields), address.error)
        address.editText!!.setText("P1000")
        amount.editText!!.setText("")
        withdraw.performClick()
        assertEquals(address.context.getString(R.string.fill_all_fields), amount.error)
        amount.editText!!.setText("150")
        withdraw.performClick()
        assertEquals("Минимум 200", amount.error)
        awaitMain { true }
        // A refused withdrawal shows no dialog, and the server saw only the sign-in request, so
        // nothing was posted.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(listOf("auth"), server.requests)
    }

    @Test
    fun payoutHistoryListsThePayoutsInEnglishAndRefreshes() {
        server.payouts += JSONObject().put("name", "Вывод").put("info", "Вывод на qiwi").put("date", "12 мар 10:00").put("sum", "300").put("type", "bucks")
        val awards = awards(1)
        val list = awards.findViewById<RecyclerView>(R.id.exHistoryRv)
        awaitMain { list.takeIf { it.childCount == 1 } }
        // The server's Russian info and date are shown in English: "Вывод на qiwi" becomes "Bonus
        // from qiwi", and "12 мар 10:00" becomes "12 mar at 10:00".
        assertEquals(listOf("Вывод", "Bonus from qiwi", "12 mar at 10:00", "300"), texts(list.getChildAt(0)))
        server.payouts += JSONObject().put("name", "Вывод").put("info", "fortune").put("date", "вчера дек 09:00").put("sum", "5").put("type", "coins")
        val refresh = awards.findViewById<SwipeRefreshLayout>(R.id.exchangeSwipe)
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, as a swipe would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitMain { list.takeIf { it.childCount == 2 } }
        // "fortune" becomes "Fortune", and "вчера" becomes "yesterday".
        assertEquals(listOf("Вывод", "Bonus from Fortune", "yesterday dec at 09:00", "5"), texts(list.getChildAt(1)))
    }

    @Test
    fun birdsHistoryListsTheBirdsWithTheirDates() {
        val awards = awards(2)
        // The birds list is the first child of the tab's container, and the server has one bird.
        val birds = awaitMain { (awards.findViewById<android.view.ViewGroup>(R.id.container).getChildAt(0) as RecyclerView).takeIf { it.childCount == 1 } }
        birds.getChildAt(0).performClick()
        val container = awaitMain { awards.dialog?.findViewById<LinearLayout>(R.id.birdsContainer)?.takeIf { it.childCount == 1 } }
        assertEquals(listOf("1", "01.12.2026", "25 days"), texts(container.getChildAt(0)))
    }
}
