// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: the SDK.
package com.inmobi.sdk;

public final class InMobiSdk {
    /** The SDK's name. */
    public static final String a = "InMobi";
}
