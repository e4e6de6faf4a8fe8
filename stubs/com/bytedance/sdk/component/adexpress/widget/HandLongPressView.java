// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk), not served here: a hand that invites a long press: the hand c and its circle d, shown in turn (f).
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HandLongPressView extends FrameLayout {
    public final View c;
    public final Circle d;
    public boolean f;

    public HandLongPressView(Context context) {
        super(context);
        c = new View(context);
        d = new Circle(context);
        addView(c);
        addView(d);
    }

    /** The circle that grows under the hand while g; a() clears it. */
    public static class Circle extends View {
        public boolean g;

        public Circle(Context context) {
            super(context);
        }

        public void a() {
            g = false;
            invalidate();
        }
    }
}
