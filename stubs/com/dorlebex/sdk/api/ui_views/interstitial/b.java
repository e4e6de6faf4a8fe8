// Stand-in for the Dorlebex SDK, which only this app has: a full-screen placement's view: it loads in an activity, is
// ready once loaded, and shows to the end (presented meanwhile), rewarding when it has a reward
// listener.
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;

import com.dorlebex.sdk.api.general.UniquePlacement;

public class b {
    public Activity e_3;
    public boolean j_3;
    public final UniquePlacement.b q = new UniquePlacement.b();
    private final c placement;
    private boolean ready;

    b(c placement, Activity activity) {
        this.placement = placement;
        e_3 = activity;
    }

    void load() {
        if (e_3 == null) {
            if (q.c_3 != null) {
                q.c_3.onPlacementFailed(placement, "No activity");
            }
            return;
        }
        ready = true;
        if (q.c_3 != null) {
            q.c_3.onPlacementLoaded(placement);
        }
    }

    public boolean i() {
        return ready;
    }

    public void l() {
        if (!ready) {
            return;
        }
        ready = false;
        j_3 = true;
        if (q.c_3 != null) {
            q.c_3.onPlacementShown(placement);
        }
        if (q.d != null) {
            q.d.onPlacementRewarded(placement);
        }
        j_3 = false;
        if (q.c_3 != null) {
            q.c_3.onPlacementClosed(placement);
        }
    }
}
