package unnamed

import android.view.View
import farm.chicken.App
import farm.chicken.activities.MainActivity
import farm.chicken.protocol.AppRequest
import java.net.URLEncoder

class ActivityClickListener(
    private val activity: MainActivity,
    private val owner: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.dialog?.show()
        // The request is posted only when this check returns true. A null authResult puts the
        // literal text "null" into the email parameter. The spinner is the activity's dialog until
        // the answer comes.
        if (com.adcolony.sdk.AppHelpers.isOnline(activity, activity, false, 2)) {
            val dialog = activity.createDialog()
            activity.dialog = dialog
            dialog.show()
            AppRequest.instance.post(
                "beta38?email=${URLEncoder.encode("${App.authResult?.email}", "UTF-8")}",
                null,
                null,
                HomeRequestListener(activity, owner)
            )
        }
    }
}
