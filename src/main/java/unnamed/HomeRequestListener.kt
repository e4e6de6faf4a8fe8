package unnamed

import com.adcolony.sdk.AppHelpers
import farm.chicken.activities.MainActivity
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Strings
import org.json.JSONObject

/**
 * The server's answer to the player's e-mail: its message, and the profile shown again.
 */
class HomeRequestListener(private val activity: MainActivity, private val fragment: HomeFragment) : AppRequest.OnRequestListener {
    override fun onResult(json: JSONObject?, code: Int) {
        activity.dialog?.dismiss()
        val message = json?.optString("message")
        if (!message.isNullOrEmpty()) AppHelpers.showMessage(activity, Strings.getMessageString(message), true, null, 12)
        if (fragment.isAdded) fragment.updateProfileAndBadges()
    }
}
