package unnamed

import com.cleversolutions.ads.AdCallback
import farm.chicken.activities.FortunaActivity

/**
 * The fortune wheel's rewarded ad: watching it to the end spins the wheel.
 */
class FortunaAdCallback(private val activity: FortunaActivity) : AdCallback {
    override fun onClicked() {}

    override fun onClosed() {}

    override fun onComplete() {
        activity.adWatched = true
        activity.startFortune()
    }
}
