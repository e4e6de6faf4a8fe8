// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk 12.x), not served here: makes placements.
package com.tapjoy.internal;

import com.tapjoy.TJPlacement;

import unnamed.wb0;

public final class et {
    private static final et INSTANCE = new et();

    public static et a() {
        return INSTANCE;
    }

    /** The placement of a name. */
    public TJPlacement a(String name, wb0 listener) {
        return new TJPlacement(name, listener);
    }
}
