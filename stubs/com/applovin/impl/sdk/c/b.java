// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a named, timed event.
package com.applovin.impl.sdk.c;

public final class b {
    public final String name;
    public final Long value;

    private b(String name, Long value) {
        this.name = name;
        this.value = value;
    }

    public static b a(String name, Long value) {
        return new b(name, value);
    }
}
