package unnamed

import android.app.Activity
import com.adcolony.sdk.v0

/**
 * Shows a message in the app's dialog.
 */
fun messageDialog(activity: Activity, message: String) {
    v0.b2(activity, message, false, null, 12)
}
