/*
 * Click handler that asks its TaskActivity to start the task keyed "find.chicken".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import farm.chicken.activities.TaskActivity;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskActivity activity;

    @Override
    public final void onClick(View view) {
        TaskActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startTask("find.chicken");
    }

    public TaskClickListener(TaskActivity activity) {
        this.activity = activity;
    }
}
