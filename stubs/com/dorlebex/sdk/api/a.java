// Stand-in for the Dorlebex SDK, which only this app has: a full-screen placement of an ad type, in an activity.
package com.dorlebex.sdk.api;

import android.app.Activity;

public class a extends com.dorlebex.sdk.api.ui_views.interstitial.c {
    public final a_2 type;

    public a(Activity activity, a_2 type) {
        super(activity);
        this.type = type;
    }

    public enum a_2 {
        INTERSTITIAL,
        REWARDED_VIDEO
    }
}
