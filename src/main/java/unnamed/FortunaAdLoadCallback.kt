/*
 * Handles rewarded-ad load results for the fortune screen and ignores other ad types. Both
 * outcomes clear the activity's isAdLoading flag. A successful load shows the ad at once if the
 * activity asked for it through showAdWhenLoaded and is still alive.
 */
package unnamed

import android.util.Log
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import farm.chicken.App
import farm.chicken.activities.FortunaActivity

class FortunaAdLoadCallback(val activity: FortunaActivity, val callback: AdCallback): AdLoadCallback {
    override fun onAdFailedToLoad(type: AdType, message: String?) {
        if (type != AdType.Rewarded) return
        activity.isAdLoading = false
        Log.e("TAG", "onAdFailedToLoad: "+type.name +", " +message)
    }

    override fun onAdLoaded(type: AdType) {
        if (type != AdType.Rewarded) return
        Log.e("TAG", "onAdLoaded: "+type.name)
        activity.isAdLoading = false
        if (activity.isFinishing || activity.isDestroyed) return

        if (App.manager.isRewardedReady()) {
            if (activity.showAdWhenLoaded) {
                // The flag is cleared before showing, so a later load does not show a second ad.
                activity.showAdWhenLoaded = false
                App.manager.showRewarded(
                        activity,
                        callback
                )
            }
        }

    }

}
