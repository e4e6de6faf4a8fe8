// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: a banner's view: rendering shows its placement.
package com.vungle.warren;

import android.content.Context;
import android.widget.TextView;

import unnamed.VungleAdEventListener;

public class VungleBanner extends TextView {
    private final String placementId;
    /** Whether it was destroyed. */
    public boolean f;
    /** Whether it waits to be rendered. */
    public boolean h;
    /** Its play listener. */
    public VungleAdEventListener k;

    public VungleBanner(Context context, String placementId, VungleAdEventListener listener) {
        super(context);
        this.placementId = placementId;
        this.k = listener;
        setOnClickListener(v -> {
            if (k != null) k.onAdClick(placementId);
        });
    }

    public void setAdVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Renders the ad. */
    public void d() {
        h = false;
        setText("Vungle " + placementId);
        if (k != null) k.onAdStart(placementId);
    }

    /** Destroys the banner. */
    public void b(boolean finish) {
        f = true;
    }
}
