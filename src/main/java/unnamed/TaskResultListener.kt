/*
 * Handles the reply to the task-status request by closing the loading dialog, dropping null or
 * unsuccessful replies, and otherwise reading a list of completion flags. It stores the number of
 * unfinished tasks in the shared App.baseStruct, then updates the localEgg, smashEgg and
 * findChicken rows in that order. A finished row gets a check icon, a normal background and no
 * click listener, while an unfinished row gets no icon and a disabled background.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import farm.chicken.App
import farm.chicken.R
import farm.chicken.activities.TaskActivity
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods
import org.json.JSONObject

class TaskResultListener(val activity: TaskActivity) : AppRequest.OnRequestListener {
    override fun onResult(json: JSONObject?, code: Int) {
        // This runs before any early return, so the dialog closes even on a null or failed reply.
        activity.loadingDialog().dismiss()
        if (json == null)
            return
        // A missing or false result key leaves the screen unchanged.
        if (!json.has("result") || !json.getBoolean("result")) {
            return
        }
        val result = Methods.getTasksResult(json)
        // Number of tasks that are not finished yet
        App.baseStruct!!.taskCount = result.count { !it }

        // At least three flags are needed here; for [true, false, false], taskCount is 2 and only
        // the localEgg row shows as done.
        if (result[0]) {
            activity.localEggStat.setImageResource(R.drawable.ic_done_accent_24dp)
            activity.localEggStat.setBackgroundResource(R.drawable.background_normal)
            activity.localEgg.setOnClickListener(null)
        } else {
            activity.localEggStat.setImageDrawable(null)
            activity.localEggStat.setBackgroundResource(R.drawable.background_normal_disable)
        }

        if (result[1]) {
            activity.smashEggStat.setImageResource(R.drawable.ic_done_accent_24dp)
            activity.smashEggStat.setBackgroundResource(R.drawable.background_normal)
            activity.smashEgg.setOnClickListener(null)
        } else {
            activity.smashEggStat.setImageDrawable(null)
            activity.smashEggStat.setBackgroundResource(R.drawable.background_normal_disable)
        }

        if (result[2]) {
            activity.findChickenStat.setImageResource(R.drawable.ic_done_accent_24dp)
            activity.findChickenStat.setBackgroundResource(R.drawable.background_normal)
            activity.findChicken.setOnClickListener(null)
        } else {
            activity.findChickenStat.setImageDrawable(null)
            activity.findChickenStat.setBackgroundResource(R.drawable.background_normal_disable)
        }
    }
}
