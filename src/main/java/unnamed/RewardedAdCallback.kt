/*
 * Handles rewarded load results for the eggs tab: adLoading is cleared either way, and adPending
 * is cleared on failure.
 */
package unnamed

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import farm.chicken.App

/**
 * Shows the eggs tab's rewarded ad once it has loaded, if one is still wanted.
 */
class RewardedAdCallback(private val fragment: EggsFragment, private val callback: AdCallback?) : AdLoadCallback {
    override fun onAdFailedToLoad(type: AdType, error: String?) {
        // Other ad types are ignored.
        if (type != AdType.Rewarded) return
        fragment.adLoading = false
        fragment.adPending = false
    }

    override fun onAdLoaded(type: AdType) {
        if (type != AdType.Rewarded) return
        fragment.adLoading = false
        val activity = fragment.activity ?: return
        // The ad shows only if one is still wanted and the manager has it ready; adPending is
        // cleared first, and a detached fragment leaves it set.
        if (fragment.adPending && App.manager.isRewardedReady()) {
            fragment.adPending = false
            App.manager.showRewarded(activity, callback)
        }
    }
}
