/*
 * Counts down an egg's hits from EGG_HITS, with each click taking breakStep off, and shows the
 * count. When the count reaches zero or below, it resets to EGG_HITS and posts "break" to the
 * server, showing any message the answer carries. The two buttons show rewarded ads whose
 * callbacks are other classes, and the timers those may set are cancelled when the screen is
 * destroyed.
 */
package farm.chicken.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.adcolony.sdk.AppHelpers
import farm.chicken.App
import farm.chicken.R
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Strings
import org.json.JSONObject
import unnamed.BreakEggAdCallback
import unnamed.BreakEggAdListener
import unnamed.EggBreakTimer
import unnamed.EggTouchListener

/**
 * The egg-breaking game: each tap takes breakStep off the egg's hits; a broken egg counts on the
 * server. Rewarded ads buy a robot that taps by itself, or taps worth 100 for a while.
 */
class BreakEggActivity : BaseActivity() {

    lateinit var eggBreak: ImageView
    lateinit var breakEggCount: TextView
    lateinit var robotTv: TextView
    lateinit var robotBtn: Button
    lateinit var breakMin100: Button

    /** Seconds the robot breaks eggs after its ad. */
    @JvmField
    var eggCost = 30

    @JvmField
    var breakStep = 1

    @JvmField
    var eggTimer: EggBreakTimer? = null

    @JvmField
    var robotTimer: CountDownTimer? = null

    /**
     * Hits still needed. It starts at EGG_HITS and is reset to it after each break.
     */
    private var hitsLeft = EGG_HITS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_break_egg)
        eggBreak = findViewById(R.id.eggBreak)
        breakEggCount = findViewById(R.id.breakEggCount)
        robotTv = findViewById(R.id.robotTv)
        robotBtn = findViewById(R.id.robotBtn)
        breakMin100 = findViewById(R.id.breakMin100)
        breakEggCount.text = hitsLeft.toString()
        eggBreak.setOnTouchListener(EggTouchListener(this))
        eggBreak.setOnClickListener { breakEgg() }
        robotBtn.setOnClickListener { App.manager.showRewarded(this, BreakEggAdCallback(this)) }
        breakMin100.setOnClickListener { App.manager.showRewarded(this, BreakEggAdListener(this)) }
    }

    fun breakEgg() {
        // With breakStep 100, one click breaks a full egg (100 − 100 = 0), while with breakStep 1
        // it takes 100 clicks. Overshoot, such as 30 − 100 = −70, still counts as one break, and
        // the surplus is dropped.
        hitsLeft -= breakStep
        if (hitsLeft <= 0) {
            hitsLeft = EGG_HITS
            AppRequest.instance.post("break", listener = object : AppRequest.OnRequestListener {
                override fun onResult(json: JSONObject?, code: Int) {
                    val message = json?.optString("message")
                    // Skips the message once the screen is finishing, and when the answer or its
                    // message is missing or empty.
                    if (!isFinishing && !message.isNullOrEmpty()) AppHelpers.showMessage(this@BreakEggActivity, Strings.getMessageString(message), true, null, 12)
                }
            })
        }
        breakEggCount.text = hitsLeft.toString()
    }

    override fun onDestroy() {
        eggTimer?.cancel()
        robotTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Hits an egg takes to break. */
        const val EGG_HITS = 100
    }
}
