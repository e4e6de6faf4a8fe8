/*
 * Click handler that opens BreakEggActivity from the TaskActivity it was built with, using an
 * explicit Intent with no extras or flags and ignoring the clicked view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import farm.chicken.activities.BreakEggActivity;
import farm.chicken.activities.TaskActivity;

public final class TaskToBreakEggListener implements View.OnClickListener {
    public final  TaskActivity activity;

    public TaskToBreakEggListener(TaskActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, BreakEggActivity.class));
    }

}
