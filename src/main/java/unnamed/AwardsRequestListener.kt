/*
 * Handles the server reply to an awards request. It dismisses the loading dialog first, then picks
 * a message from the JSON and shows it in a message dialog.
 */
package unnamed

import farm.chicken.R
import farm.chicken.activities.AwardsActivity
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Strings

import org.json.JSONObject

class AwardsRequestListener(private val activity: AwardsActivity, private val fragment: ExchangeFragment) : AppRequest.OnRequestListener {
    override fun onResult(json: JSONObject?, code: Int) {
        activity.loadingDialog.dismiss()
        // A null reply returns right after the dismissal, so no dialog is shown.
        if (json == null) return
        var messageRes: String? = null
        if (json.has("result") && json.getBoolean("result")) {
            messageRes = json.optString("message", null)
            messageRes = Strings.getMessageString(messageRes)
        } else if (json.has("message")) {
            messageRes = json.getString("message")
            messageRes = Strings.getMessageString(messageRes)
        }
        // When no message was resolved, the generic error string is used instead.
        if (messageRes == null) messageRes = fragment.getString(R.string.error)
        messageDialog(activity, messageRes)
    }
}
