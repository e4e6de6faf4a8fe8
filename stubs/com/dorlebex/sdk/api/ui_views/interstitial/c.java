// Stand-in for the Dorlebex SDK, which only this app has: a full-screen placement: its view loads on the main thread.
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c {
    private static final Handler main = new Handler(Looper.getMainLooper());
    public final com.dorlebex.sdk.api.ui_views.interstitial.b a;

    public c(Activity activity) {
        a = new com.dorlebex.sdk.api.ui_views.interstitial.b(activity);
    }

    public void a() {
        main.post(a::load);
    }

    /** A listener of the placement's load. */
    public interface a {
    }

    /** A listener of the placement's reward. */
    public interface b {
    }
}
