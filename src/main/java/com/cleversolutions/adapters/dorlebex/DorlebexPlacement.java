package com.cleversolutions.adapters.dorlebex;

import android.app.Activity;

/**
 * Dorlebex ad placement of the given ad type.
 */
public class DorlebexPlacement extends com.dorlebex.sdk.api.a {

    /**
     * Passes the activity and ad type straight to the Dorlebex base placement.
     */
    public DorlebexPlacement(Activity activity, com.dorlebex.sdk.api.a.a_2 type) {
        super(activity, type);
    }
}
