package unnamed

import android.app.Activity
import com.adcolony.sdk.AppHelpers

/**
 * Shows a message in the app's dialog.
 */
fun messageDialog(activity: Activity, message: String) {
    AppHelpers.showMessage(activity, message, false, null, 12)
}
