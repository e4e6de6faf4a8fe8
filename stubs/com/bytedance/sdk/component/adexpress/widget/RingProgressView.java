// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk), not served here: a ring that shows its progress e.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;

public class RingProgressView extends View {
    public float e;

    public RingProgressView(Context context) {
        super(context);
    }
}
