// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: the SDK's log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class q {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
