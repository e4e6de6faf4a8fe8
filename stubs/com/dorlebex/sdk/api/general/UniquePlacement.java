// Stand-in for the Dorlebex SDK, which only this app has: a placement's listeners.
package com.dorlebex.sdk.api.general;

import com.dorlebex.sdk.api.ui_views.interstitial.c;

public class UniquePlacement {
    public static class b {
        public c.a c_3;
        public c.b d;
    }
}
