// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: a log of one part of the SDK.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronLog {
    private final String tag;

    public IronLog(String tag) {
        this.tag = tag;
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }
}
