/*
 * Gives the break-egg control a pressed look. On touch down it pads the egg image by 2 dp on each
 * side and sets the counter text to 24 sp. On touch up it removes the padding and sets the text
 * back to 26 sp. Any other action changes nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import farm.chicken.App;
import farm.chicken.activities.BreakEggActivity;

public final class EggTouchListener implements View.OnTouchListener {
    public final BreakEggActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BreakEggActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null event gives a null action, which matches neither branch.
        Integer action = motionEvent == null ? null : motionEvent.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            int dpToPx = App.Companion.dpToPx(2);
            ImageView imageView = activity.eggBreak;
            if (imageView == null) {
                // Both views are late-initialised fields of the activity, so a touch before they
                // are set throws an uninitialised-property exception and the throw null after it
                // is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("eggBreak");
                throw null;
            }
            imageView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            TextView textView = activity.breakEggCount;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("breakEggCount");
                throw null;
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            ImageView imageView2 = activity.eggBreak;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eggBreak");
                throw null;
            }
            imageView2.setPadding(0, 0, 0, 0);
            TextView textView2 = activity.breakEggCount;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("breakEggCount");
                throw null;
            }
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    public EggTouchListener(BreakEggActivity breakEggActivity) {
        this.activity = breakEggActivity;
    }
}
