// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the SDK's logger.
package com.applovin.impl.sdk;

import android.util.Log;

public class w {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
