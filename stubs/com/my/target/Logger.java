// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: the SDK's log.
package com.my.target;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("myTarget", message);
    }
}
