/*
 * On a click, shows the gift_info text in AppHelpers' message dialog over the fragment's activity.
 */
package unnamed

import android.view.View
import com.adcolony.sdk.AppHelpers
import farm.chicken.R

/**
 * Tells how eggs become gifts.
 */
class GoToGiftClickListener(private val fragment: EggsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelpers.showMessage(fragment.requireActivity(), fragment.getString(R.string.gift_info), true, null, 12)
    }
}
