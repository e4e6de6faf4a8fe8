/*
 * Handles the reply to a server request: a non-null JSON body becomes the app's stored auth result
 * and token and closes the activity, while a null body shows an error message.
 */
package unnamed

import com.google.gson.Gson
import farm.chicken.App
import farm.chicken.R
import farm.chicken.activities.GoogleActivity
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import org.json.JSONObject

class GoogleSignInResultListener(
    @JvmField val token: String,
    @JvmField val activity: GoogleActivity
) : AppRequest.OnRequestListener {

    override fun onResult(result: JSONObject?, code: Int) {

        if (result != null) {
            // The code argument is never consulted; only whether the body is null decides the
            // outcome.
            val authResult = Gson().fromJson(result.toString(), Apis.AuthResult::class.java)

            App.authResult = authResult
            App.instance.saveToken(token)
            activity.finish()
        }

        else {
            com.adcolony.sdk.AppHelpers.showMessage(activity, activity.getString(R.string.error_sigin_in_google), false, null, 12)

        }
    }
}
