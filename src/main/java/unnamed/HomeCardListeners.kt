package unnamed

import android.content.Intent
import android.text.Html
import android.view.View
import com.adcolony.sdk.AppHelpers
import com.google.gson.Gson
import farm.chicken.App
import farm.chicken.R
import farm.chicken.activities.GoogleActivity
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods
import org.json.JSONObject

/**
 * A Home card with no screen of its own: it shows its message.
 */
open class CardMessageListener(private val fragment: HomeFragment, private val message: () -> String) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelpers.showMessage(fragment.requireActivity(), message(), true, null, 12)
    }
}

class MenuClickListener(fragment: HomeFragment) : CardMessageListener(fragment, { fragment.getString(R.string.menu_info) })

class ReferralClickListener(fragment: HomeFragment) : CardMessageListener(fragment, { fragment.getString(R.string.referral_info) })

class CalcClickListener(fragment: HomeFragment) : CardMessageListener(fragment, { fragment.getString(R.string.calc_info) })

class ShopClickListener(fragment: HomeFragment) : CardMessageListener(fragment, { fragment.getString(R.string.shop_info) })

class MoneyClickListener(fragment: HomeFragment) : CardMessageListener(fragment, { fragment.getString(R.string.money_info) })

/** A slider card shows its text. */
class SliderClickListener(fragment: HomeFragment, item: Apis.SliderItem) :
    CardMessageListener(fragment, { Html.fromHtml(item.text).toString() })

/** A reward card shows its progress. */
class RewardClickListener(fragment: HomeFragment, position: Int) : CardMessageListener(fragment, {
    val item = App.authResult!!.parameters.rewards.items[position]
    Gson().run { fromJson(toJson(item), Apis.Reward::class.java) }.progress_text ?: ""
})

/** The profile card opens the sign-in screen. */
class ProfileClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), GoogleActivity::class.java))
    }
}

/** Home's answer to "tasks": the number of tasks not done yet, on the task badge. */
class TasksResultListener(private val fragment: HomeFragment) : AppRequest.OnRequestListener {
    override fun onResult(json: JSONObject?, code: Int) {
        if (json == null || !json.optBoolean("result")) return
        App.baseStruct?.taskCount = Methods.getTasksResult(json).count { !it }
        if (fragment.isAdded) fragment.updateProfileAndBadges()
    }
}
