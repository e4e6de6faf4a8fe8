package farm.chicken

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import farm.chicken.activities.GoogleActivity
import farm.chicken.activities.MainActivity
import farm.chicken.activities.StartActivity
import farm.chicken.server.GameServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until [done] gives a value, while other threads answer (15 s at most). */
fun <T> awaitMain(done: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()?.let { return it }
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    error("timed out")
}

/** The texts on an activity's screen, in order. */
fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The launcher, and the sign-in it sends the player to, done as the player would. */
fun signIn(): StartActivity {
    App.authResult = null
    val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    val google = Robolectric.buildActivity(GoogleActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    google.googleBtn.performClick()
    val signInIntent = shadowOf(google).nextStartedActivityForResult
    shadowOf(google).nextStartedActivity
    shadowOf(google).receiveResult(signInIntent.intent, Activity.RESULT_OK, signInIntent.intent)
    awaitMain { App.authResult }
    return start
}

/** The farm, opened from the launcher after signing in. */
fun openMainController(): ActivityController<MainActivity> {
    val start = signIn()
    start.findViewById<View>(R.id.startBtn).performClick()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
}

fun openMain(): MainActivity = openMainController().get()

/** The message of the dialog shown last, if it has one. */
fun lastDialogMessage(): String? =
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog?)?.let { shadowOf(it).message?.toString() }?.takeIf { it.isNotEmpty() }

/** Does the host's part for a full-screen ad the activity asked for: starts its screen and closes it. */
fun watchAd(activity: Activity, close: Boolean = true): com.cleversolutions.targetad.views.InterstitialAdActivity {
    val intent = awaitMain { shadowOf(activity).nextStartedActivity }
    val ad = Robolectric.buildActivity(com.cleversolutions.targetad.views.InterstitialAdActivity::class.java, intent).setup().get()
    if (close) ad.onBackPressed()
    return ad
}

/** A test of the app with its server's stand-in running and no ad on screen; [prepare] sets the player up. */
abstract class ServerTest {
    val server = GameServer()

    open fun prepare() {}

    @Before
    fun startServer() {
        com.cleversolutions.internal.content.FullScreenContent.current = null
        com.cleversolutions.internal.AdDelayGuard.nextShowTime = 0
        prepare()
        server.start()
    }

    @After
    fun stopServer() = server.stop()
}
