// Stand-in for the Dorlebex SDK, which only this app has: a full-screen placement: its view loads on the main thread and tells
// the placement's listeners.
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c {
    private static final Handler main = new Handler(Looper.getMainLooper());
    public final com.dorlebex.sdk.api.ui_views.interstitial.b a;

    public c(Activity activity) {
        a = new com.dorlebex.sdk.api.ui_views.interstitial.b(this, activity);
    }

    public void a() {
        main.post(a::load);
    }

    /** A listener of the placement's load and show. */
    public interface a {
        void onPlacementLoaded(c placement);

        void onPlacementFailed(c placement, String error);

        void onPlacementShown(c placement);

        void onPlacementClosed(c placement);
    }

    /** A listener of the placement's reward. */
    public interface b {
        void onPlacementRewarded(c placement);
    }
}
