// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a key of the SDK's internal settings.
package com.applovin.impl.sdk.c;

public final class a {
    /** The key of the ad retries setting. */
    public static final a M = new a("mra");

    private final String key;

    private a(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }
}
