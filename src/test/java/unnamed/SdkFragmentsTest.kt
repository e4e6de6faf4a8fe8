/*
 * Tests small parts of ad and event libraries one at a time: event reporters and JSON formatters,
 * animation listeners on widget views, an obstruction record, an event-bus listener holder, a
 * level-filtered logger, a keyboard listener on a WebView, a change-notifying property delegate,
 * and the player's mute toggle. Each test builds the part directly and calls its methods. Results
 * are read from recorded lists, Robolectric's ShadowLog, the WebView shadow, or fields of the
 * objects involved.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import kotlin.reflect.KProperty
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.component.adexpress.widget.HandLongPressView
import com.bytedance.sdk.component.adexpress.widget.PressButtonInteractView
import com.bytedance.sdk.component.adexpress.widget.RingProgressView
import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose
import com.ironsource.mediationsdk.adunit.b.b
import com.ironsource.mediationsdk.adunit.b.d
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkFragmentsTest {

    /**
     * A getter, so each use reads the application fresh from RuntimeEnvironment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun eventReportersFormatAndHandOnTheirEvents() {
        val sent = mutableListOf<String>()
        // The anonymous subclass records each event as text along with its params map.
        val reporter = object : AbstractEventReporter(object : d() {
            override fun b(event: b, params: MutableMap<String, Any>?, time: Long) {
                sent += "$event $params"
            }
        }) {}
        // sendEvent without params passes null, which shows as "LOAD_AD null".
        reporter.sendEvent(b.LOAD_AD)
        reporter.sendEventWithParams(b.SHOW_AD, mapOf<String, Any>("placement" to "p1"))
        assertEquals(listOf("LOAD_AD null", "SHOW_AD {placement=p1}"), sent)

        val event = EventFormatter.toJsonObject(com.ironsource.mediationsdk.a.c(40, 1234L, """{"reason":"x"}"""))
        // The fields parsed from the JSON string come first, followed by eventId and timestamp.
        assertEquals("""{"reason":"x","eventId":40,"timestamp":1234}""", event.toString())
        val formatter = object : EventFormatter() {
            override fun buildEventsMessage(p0: ArrayList<com.ironsource.mediationsdk.a.c>, p1: JSONObject) = ""
            override fun getCategory() = ""
            override fun getAdType() = ""
        }
        // An empty event array gives an empty payload.
        assertEquals("", formatter.buildPayload(JSONArray()))
        formatter.baseJson = JSONObject().put("app", "farm")
        formatter.adFormat = 2
        // With baseJson set and adFormat 2, the payload keeps the base fields and lists the events
        // under InterstitialEvents.
        val payload = JSONObject(formatter.buildPayload(JSONArray().put(event)))
        assertEquals(40, payload.getJSONArray("InterstitialEvents").getJSONObject(0).getInt("eventId"))
        assertEquals("farm", payload.getString("app"))

        ProcessorExceptionReporter(ReporterConfig(), context).reportException("boom", IllegalStateException("x"))
        // The reporter must log the message and the throwable under the ExceptionProcessor tag.
        assertTrue(ShadowLog.getLogsForTag("ExceptionProcessor").any { it.msg == "boom" && it.throwable is IllegalStateException })
    }

    @Test
    fun widgetListenersMoveTheirViews() {
        val ring = RingProgressView(context)
        val animator = ValueAnimator.ofFloat(0f, 0.75f)
        // At fraction 1 the animator's value is 0.75. The updater is driven by calling it
        // directly, and no animation runs.
        animator.setCurrentFraction(1f)
        RingProgressUpdater(ring).onAnimationUpdate(animator)
        assertEquals(0.75f, ring.e, 0f)

        val button = PressButtonInteractView(context).apply { c.visibility = View.INVISIBLE }
        val press = PressAnimationListener(button)
        press.onAnimationStart(animator)
        assertEquals(View.VISIBLE, button.c.visibility)
        press.onAnimationRepeat(animator)
        press.onAnimationRepeat(animator)
        assertEquals(1, button.d.played)
        assertFalse(button.f)

        val hand = HandLongPressView(context)
        val longPress = LongPressAnimationListener(hand)
        longPress.onAnimationRepeat(animator)
        assertEquals(0f, hand.d.alpha, 0f)
        longPress.onAnimationRepeat(animator)
        assertTrue(hand.d.g)
        assertEquals(1f, hand.d.alpha, 0f)
    }

    @Test
    fun friendlyObstructionKeepsItsViewAndPurpose() {
        val view = View(context)
        val obstruction = FriendlyObstruction(view, FriendlyObstructionPurpose.CLOSE_AD, "close button")
        assertSame(view, obstruction.trackedView.get())
        assertEquals("android.view.View", obstruction.viewClassName)
        assertEquals(FriendlyObstructionPurpose.CLOSE_AD, obstruction.purpose)
        assertEquals("close button", obstruction.detailReason)
    }

    class Subscriber {
        fun onEvent(event: String) {}
    }

    @Test
    fun listenerHolderMatchesItsSubscriber() {
        val method = Subscriber::class.java.getMethod("onEvent", String::class.java)
        val subscriber = Subscriber()
        val holder = ListenerHolder(subscriber, SubscriberMethod(method, String::class.java, ThreadMode.POSTING, 0, false))
        val same = ListenerHolder(subscriber, SubscriberMethod(method, String::class.java, ThreadMode.POSTING, 0, false))
        assertEquals(holder, same)
        assertEquals(holder.hashCode(), same.hashCode())
        assertNotEquals(holder, ListenerHolder(Subscriber(), SubscriberMethod(method, String::class.java, ThreadMode.POSTING, 0, false)))
        assertTrue(holder.active)
    }

    @Test
    fun logLevelKeyboardDelegateAndMuteDoWhatTheirNamesSay() {
        // While the level is DEBUG, the verbose message is dropped; once it is VERBOSE, the
        // message gets through. enabled is switched back off afterwards, so this shared setting is
        // restored.
        DebugLog.enabled = true
        DebugLog.level = android.util.Log.DEBUG
        DebugLog.logVerbose("pieces", "hidden")
        DebugLog.level = android.util.Log.VERBOSE
        DebugLog.logVerbose("pieces", "shown")
        DebugLog.enabled = false
        assertEquals(listOf("shown"), ShadowLog.getLogsForTag("pieces").map { it.msg.trim() })

        val web = android.webkit.WebView(context)
        // Reads the visible frame and lays the WebView out 300 px taller than that frame's bottom.
        // The listener must report that 300 to the page as a javascript: url.
        val frame = android.graphics.Rect().also { web.getWindowVisibleDisplayFrame(it) }
        android.widget.FrameLayout(context).apply { addView(web) }.layout(0, 0, 100, frame.bottom + 300)
        KeyboardVisibilityListener(WebViewHost(web), 1f).onGlobalLayout()
        assertEquals("javascript:window.onKeyBoard({visible:true, height:300})", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)

        var changes = ""
        // The delegate starts at 1, and afterChange records each change as old>new.
        var count: Int by object : ChangeNotifyingProperty<Int>(1) {
            override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) { changes += "$oldValue>$newValue" }
        }
        // Only one assignment is made, so the recorded changes must be exactly "1>2".
        count = 2
        assertEquals(2, count)
        assertEquals("1>2", changes)

        val player = com.my.target.ExoVideoPlayer.create(context)
        // Even after duck, the first toggle must mute and the second must unmute.
        player.duck()
        player.toggleMute()
        assertTrue(player.isMuted)
        player.toggleMute()
        assertFalse(player.isMuted)
    }
}
