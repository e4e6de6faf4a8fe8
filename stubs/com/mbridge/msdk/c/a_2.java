// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: an app's settings.
package com.mbridge.msdk.c;

public class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
