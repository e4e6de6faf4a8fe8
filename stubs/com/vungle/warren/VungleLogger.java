// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: the SDK's log, by level.
package com.vungle.warren;

import android.util.Log;

public class VungleLogger {
    public enum LoggerLevel {
        DEBUG(Log.DEBUG),
        ERROR(Log.ERROR);

        final int priority;

        LoggerLevel(int priority) {
            this.priority = priority;
        }
    }

    public static void d(LoggerLevel level, String context, String message) {
        Log.println(level.priority, "Vungle", context + ": " + message);
    }
}
