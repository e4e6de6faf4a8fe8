/*
 * Covers sign-in and the first screen. signIn() must send exactly one auth request, save the token
 * in prefs, and keep the user id and wallet list from the answer. openMain must show three named
 * tabs and the player's name. With the server stopped, a returned sign-in result must leave the
 * GoogleActivity open with an error dialog, no auth result and an enabled button.
 */
package farm.chicken

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import farm.chicken.activities.GoogleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : ServerTest() {

    @Test
    fun signInSendsTheTokenAndKeepsTheAnswer() {
        signIn()
        assertEquals(listOf("auth"), server.requests)
        assertEquals(server.token, App.instance.prefs!!.getString("token", null))
        // user_id is the first 8 characters after the first colon of the token. For example,
        // "x:abcdefgh99" gives "abcdefgh".
        assertEquals(server.token!!.substringAfter(':').take(8), App.authResult!!.user_id)
        // The wallet aliases must keep the server's order.
        assertEquals(listOf("qiwi", "payeer"), App.authResult!!.parameters.wallets.map { it.alias })
    }

    @Test
    fun startOpensTheFarmWithItsTabs() {
        val main = openMain()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Home", "Eggs", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Farmer", main.findViewById<TextView>(R.id.fullNameTv).text.toString())
        tabs.getTabAt(1)!!.select()
        // Selecting the Eggs tab must eventually create the eggs list. awaitMain gets null until
        // that view exists.
        awaitMain { main.findViewById<android.view.View?>(R.id.eggssRv) }
    }

    @Test
    fun signInWithNoAnswerShowsTheErrorAndStays() {
        // Stopping the server and clearing authResult make the sign-in request fail from a state
        // with no user.
        server.stop()
        App.authResult = null
        val google = Robolectric.buildActivity(GoogleActivity::class.java).setup().get()
        google.googleBtn.performClick()
        val signIn = shadowOf(google).nextStartedActivityForResult
        // The intent the button started is fed back as its own OK result, which lets the screen go
        // on to call the stopped server.
        shadowOf(google).receiveResult(signIn.intent, android.app.Activity.RESULT_OK, signIn.intent)
        assertEquals(google.getString(R.string.error_sigin_in_google), awaitMain { lastDialogMessage() })
        assertFalse(google.isFinishing)
        assertEquals(null, App.authResult)
        // The button is enabled again, so the player can retry.
        assertTrue(google.googleBtn.isEnabled)
    }
}
