// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: the SDK's version.
package com.inmobi.media;

public final class hp {
    public static String b() {
        return "10.0.1";
    }
}
