// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: the activity ads show in.
package com.ironsource.environment;

import android.app.Activity;

public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Activity activity;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public void updateActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getCurrentActiveActivity() {
        return activity;
    }
}
