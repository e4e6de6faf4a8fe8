// Stand-in for the Dorlebex SDK, which only this app has: a full-screen placement's view: ready once loaded, presented while shown.
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;

import com.dorlebex.sdk.api.general.UniquePlacement;

public class b {
    public Activity e_3;
    public boolean j_3;
    public final UniquePlacement.b q = new UniquePlacement.b();
    private boolean ready;

    b(Activity activity) {
        e_3 = activity;
    }

    void load() {
        ready = true;
    }

    public boolean i() {
        return ready;
    }

    public void l() {
        if (!ready) {
            return;
        }
        j_3 = true;
        ready = false;
        j_3 = false;
    }
}
