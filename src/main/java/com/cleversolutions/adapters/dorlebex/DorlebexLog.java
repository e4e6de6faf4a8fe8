/*
 * Writes Android log lines under one fixed tag, each prefixed by a bracketed class name, and only
 * while debugEnabled is true; logInfo uses an empty bracket.
 */
package com.cleversolutions.adapters.dorlebex;

import android.util.Log;

public class DorlebexLog {
    /**
     * Read once from the SDK's static flag when the class loads; it is public and not final, so
     * callers can change it later.
     */
    public static boolean debugEnabled = (com.dorlebex.sdk.api.general.utils.a.b);

    public static void logInfo(String message) {
        if (debugEnabled)
            Log.i("[DORLEBEX SDK]", "[]" + message);
    }

    public static void logDebug(String className, String message) {
        if (debugEnabled)
            Log.d("[DORLEBEX SDK]", "[" + className + "]" + message);
    }

    public static void logError(String className, String message) {
        if (debugEnabled)
            Log.e("[DORLEBEX SDK]", "[" + className + "]" + message);
    }

    public static void logWarning(String className, String message) {
        if (debugEnabled)
            Log.w("[DORLEBEX SDK]", "[" + className + "]" + message);
    }
}
