// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: the SDK's log.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
