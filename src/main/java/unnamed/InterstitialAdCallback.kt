/*
 * Shows an interstitial when the ad manager reports one loaded, but only while the activity is
 * alive and adShown is unset. Setting adShown first stops later load events from showing another.
 * Load failures are only logged.
 */
package unnamed

import android.util.Log
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import farm.chicken.App
import farm.chicken.activities.NewsActivity

class InterstitialAdCallback(
    private val activity: NewsActivity
) : AdLoadCallback {
    override fun onAdFailedToLoad(type: AdType, message: String?) {
        Log.e(
            "TAG",
            "onAdFailedToLoad: ${message}"
        )
    }

    override fun onAdLoaded(type: AdType) {
        if (!(activity.isFinishing || activity.isDestroyed)) {
            if (type == AdType.Interstitial) {
                if (!activity.adShown) {
                    activity.adShown = true
                    App.manager.showInterstitial(activity, null)
                }
            }
        }
    }
}
