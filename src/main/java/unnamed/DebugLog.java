/*
 * Static logging gate over android.util.Log: a call writes only when enabled is true and level is
 * at or below that call's own priority. Because enabled starts false, nothing is logged until some
 * code sets it.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    /**
     * 4 equals Log.INFO, so debug and verbose calls are dropped by default while info and error
     * calls pass.
     */
    public static int level = 4;
    /**
     * Master switch, checked before the level in every method.
     */
    public static boolean enabled = false;

    /**
     * Appends each object's text followed by one space, with null written as " null ". Example:
     * ("a", null, 3) yields "a  null  3 ", and no arguments yield an empty string.
     */
    public static String join(Object... objects) {
        if (objects.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object obj : objects) {
            if (obj != null) {
                sb.append(obj.toString());
            } else {
                sb.append(" null ");
            }
            sb.append(" ");
        }
        return sb.toString();
    }

    public static void logDebug(String tag, String log) {
        if (!enabled) {
            return;
        }
        if (null == log) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tag, log);
        }
    }

    /**
     * Unlike logDebug, a null message is not screened out here and is passed on to Log.d.
     */
    public static void logDebugThrowable(String tag, String log, Throwable throwable) {
        if (!enabled) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tag, log, throwable);
        }
    }

    public static void logInfo(String tag, String log) {
        if (!enabled) {
            return;
        }
        if (null == log) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tag, log);
        }
    }

    public static void logVerbose(String tag, Object... objects) {
        if (!enabled) {
            return;
        }
        if (level <= Log.VERBOSE) {
            Log.v(tag, join(objects));
        }
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tag, msg, throwable);
        }
    }
}
