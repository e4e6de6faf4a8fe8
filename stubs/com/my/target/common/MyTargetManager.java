// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: the token a bidder is given for this app.
package com.my.target.common;

import android.content.Context;
import android.util.Base64;

public class MyTargetManager {
    public static String getBidderToken(Context context) {
        return Base64.encodeToString(context.getPackageName().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
