// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea 16.1.21), not served here: the SDK's controller, holding the app id it was started with.
package com.mbridge.msdk.foundation.controller;

public class a {
    private static final a controller = new a();
    private String appId;

    public static a e() {
        return controller;
    }

    public String h() {
        return appId;
    }
}
