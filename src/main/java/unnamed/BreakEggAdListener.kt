/*
 * Reacts to rewarded-ad events for BreakEggActivity. Show, close and click events do nothing
 * beyond the defaults. A completed ad sets breakStep to 100, disables breakMin100, and starts a
 * countdown timer.
 */
package unnamed

import androidx.annotation.MainThread

import com.cleversolutions.ads.AdCallback

import farm.chicken.activities.BreakEggActivity

class BreakEggAdListener(private val activity: BreakEggActivity) : AdCallback {
    @MainThread
    override fun onShowFailed(message: String) {
        super.onShowFailed(message)
    }

    @MainThread
    override fun onShown(ad: com.cleversolutions.ads.AdAgent) {
        super.onShown(ad)
    }

    @MainThread
    override fun onClosed() {
    }

    @MainThread
    override fun onClicked() {
    }

    override fun onComplete() {
        activity.breakStep = 100
        activity.breakMin100.isEnabled = false
        // The null check stops a repeated completion from starting a second timer.
        if (activity.robotTimer == null) {
            activity.robotTimer = BreakEggCountdownTimer(activity).start()
        }
    }
}
