// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk), not served here: a button that invites a press: its hand c and its ripple d, pressed in turn (f).
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PressButtonInteractView extends FrameLayout {
    public final View c;
    public final Ripple d;
    public boolean f;

    public PressButtonInteractView(Context context) {
        super(context);
        c = new View(context);
        d = new Ripple();
        addView(c);
    }

    /** The ripple under the hand; a() plays it once. */
    public static class Ripple {
        public int played;

        public void a() {
            played++;
        }
    }
}
