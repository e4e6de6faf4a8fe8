package unnamed

import android.view.View
import com.adcolony.sdk.v0
import farm.chicken.R

/**
 * Tells how eggs become gifts.
 */
class GoToGiftClickListener(private val fragment: EggsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        v0.b2(fragment.requireActivity(), fragment.getString(R.string.gift_info), true, null, 12)
    }
}
