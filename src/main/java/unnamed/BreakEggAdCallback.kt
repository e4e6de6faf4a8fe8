/*
 * When an ad completes, starts the activity's egg timer if none is running and disables the robot
 * button. Clicks and closes are ignored.
 */
package unnamed

import androidx.annotation.MainThread

import com.cleversolutions.ads.AdCallback

import farm.chicken.activities.BreakEggActivity

class BreakEggAdCallback(private val activity: BreakEggActivity) : AdCallback {

    @MainThread
    override fun onClicked() {
    }

    @MainThread
    override fun onClosed() {
    }

    override fun onComplete() {
        if (activity.eggTimer == null) {
            // eggCost is treated as seconds, so an eggCost of 5 gives a 5000 ms timer.
            activity.eggTimer = EggBreakTimer(activity, activity.eggCost * 1000L)
            activity.eggTimer!!.start()
        }
        activity.robotTv.text = "1"
        activity.robotBtn.isEnabled = false
    }

}
