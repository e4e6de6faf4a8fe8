// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: the SDK's version and its clock.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    public static String getSDKVersion() {
        return "7.2.1";
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
