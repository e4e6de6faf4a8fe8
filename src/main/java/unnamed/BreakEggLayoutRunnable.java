/*
 * Resets layout on a BreakEggActivity when run: the egg image loses its padding and the count text
 * is set to 26sp. Both views are lateinit-style fields, so reading either before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import farm.chicken.activities.BreakEggActivity;

public final class BreakEggLayoutRunnable implements Runnable {
    public final BreakEggActivity activity;

    @Override
    public final void run() {
        BreakEggActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null field means the view was never assigned;
        // throwUninitializedPropertyAccessException always throws, so the trailing throw null is
        // never reached.
        ImageView imageView = activity.eggBreak;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eggBreak"); throw null;
        }
        imageView.setPadding(0,0,0,0);
        TextView textView = activity.breakEggCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("breakEggCount");
            throw null;
        }
        // COMPLEX_UNIT_SP makes 26 a scaled-pixel size, so it follows the user's font-scale
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
    }

    public BreakEggLayoutRunnable(BreakEggActivity activity) {
        this.activity = activity;
    }
}
