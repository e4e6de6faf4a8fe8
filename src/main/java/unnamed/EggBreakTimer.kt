/*
 * Counts down the given time. On each one-second tick it breaks an egg, enlarges the egg's padding
 * and count text, and posts a layout runnable 50 ms later.
 */
package unnamed

import android.os.CountDownTimer
import android.util.TypedValue

import farm.chicken.App
import farm.chicken.activities.BreakEggActivity

class EggBreakTimer(private val activity: BreakEggActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Clearing this reference lets BreakEggAdCallback start a new timer.
        activity.eggTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.breakEgg()
        App.run {
            val p = dpToPx(2)
            activity.eggBreak.setPadding(p, p, p, p)
            activity.breakEggCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            post(BreakEggLayoutRunnable(activity), 50)
        }
    }
}
