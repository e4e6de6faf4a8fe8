// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: an event: its id, time and extra JSON.
package com.ironsource.mediationsdk.a;

public class c {
    private final int id;
    private final long timestamp;
    private final String extra;

    public c(int id, long timestamp, String extra) {
        this.id = id;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public int a() {
        return id;
    }

    public long b() {
        return timestamp;
    }

    public String c() {
        return extra;
    }
}
