// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk), not served here: its network component's log.
package com.bytedance.sdk.component.e.d;

import android.util.Log;

public class b {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
