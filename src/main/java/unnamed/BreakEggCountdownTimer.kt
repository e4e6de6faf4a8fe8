/*
 * Runs a 22-second countdown that ticks once a second. It shows the seconds left on breakMin100,
 * then re-enables the button and resets breakStep.
 */
package unnamed

import android.os.CountDownTimer

import farm.chicken.R
import farm.chicken.activities.BreakEggActivity

class BreakEggCountdownTimer(private val activity: BreakEggActivity) : CountDownTimer(22000, 1000) {
    override fun onFinish() {
        activity.breakMin100.text = activity.getString(R.string.get_free)
        activity.breakMin100.isEnabled = true
        activity.breakStep = 1
        activity.robotTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 14,600 ms left shows 14.
        activity.breakMin100.text = "Осталось ${(millisUntilFinished / 1000).toInt()} сек."
    }
}
