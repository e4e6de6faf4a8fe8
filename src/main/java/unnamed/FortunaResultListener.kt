/*
 * Handles the server reply to a fortune spin. It dismisses the loading dialog and ignores replies
 * without a true "result". Otherwise it stores next_time in the auth result and shows the prize
 * message in a titled dialog.
 */
package unnamed

import com.adcolony.sdk.AppHelpers
import farm.chicken.App
import farm.chicken.R
import farm.chicken.activities.FortunaActivity
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Strings
import org.json.JSONObject

class FortunaResultListener(val activity: FortunaActivity) : AppRequest.OnRequestListener {
    override fun onResult(json: JSONObject?, code: Int) {
        // The dialog is dismissed first, so it closes even for null or failed replies.
        activity.loadingDialog.dismiss()

        if (json == null || !json.has("result") || !json.getBoolean("result")) return

        App.authResult!!.run {
            fortune_times_left = json.getLong("next_time")
            val message = json.getString("message")

            // Outside Russian the prize is picked by keyword and put into the localized template
            val isRussian = App.instance.savedLanguage == "ru"
            // Order matters: a message containing "Полный корм" also contains "корм", so that
            // check must stay above the "+50% feed" one. A message that matches nothing gives an
            // empty prize text.
            val translatedMessage = if (!isRussian) when {
                message.contains("курица") -> "1 chicken"
                message.contains("Полный корм") -> "Full feed"
                message.contains("корм") -> "+50% feed"
                message.contains("10 монет") -> "10 coins"
                message.contains("5 монет") -> "5 coins"
                message.contains("60 яиц") -> "60 eggs"
                message.contains("1 реферал") -> "1 referral"
                message.contains("5 токенов") -> "5 tokens"
                message.contains("ничего") -> "Magic nothing"
                else -> ""
            } else ""

            AppHelpers.showTitledMessage(
                    activity,
                    if (!isRussian) String.format(
                            activity.getString(R.string.fortuna_win),
                            translatedMessage
                    ) else message,
                    true, Strings.getMessageString(json.getString("title"))
            )
        }
    }
}
