// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: the SDK's log.
package com.my.target;

import android.util.Log;

public class e0 {
    public static void a(String message) {
        Log.d("myTarget", message);
    }

    public static void b(String message) {
        Log.e("myTarget", message);
    }
}
