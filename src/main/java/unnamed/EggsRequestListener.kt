/*
 * Handles the answers to both the egg list request and the egg sale request. The pending flag and
 * spinner are reset before any check, so a null or failed answer still unlocks the screen. Any
 * exception while reading the answer is printed and swallowed, and whatever was already set stays
 * as it is.
 */
package unnamed

import android.view.View
import farm.chicken.activities.MainActivity
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Strings
import org.json.JSONObject

class EggsRequestListener(
    private val fragment: EggsFragment
) : AppRequest.OnRequestListener {
    override fun onResult(response: JSONObject?, code: Int) {
        fragment.apply {
            requestPending = false
            eggsProgress.visibility = View.GONE
        }

        if (response != null) {
            if (response.has("result")) {
                try {
                    if (response.has("message")) {
                        val act = (fragment.requireActivity() as MainActivity)
                        com.adcolony.sdk.AppHelpers.showMessage(act, Strings.getMessageString(response.getString("message")), false, null, 12)
                    }
                    if (response.getBoolean("result")) {
                        fragment.apply {

                            progressText.text = response.getString("txt_percent")

                            // Max is set before progress because ProgressBar clamps progress to
                            // max. With an old max of 100, capacity 200 and percent 150, the other
                            // order would show 100.
                            storageProgress.max = response.getInt("capacity")
                            storageProgress.progress = response.getInt("percent")

                            EggsFragment.updateEggs(this, response)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
