// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a message to the SDK's controller, sent with its payload.
package com.adcolony.sdk;

public class t1 {
    private final String type;
    private n1 payload = new n1();

    public t1(String type) {
        this.type = type;
    }

    public t1 a(n1 payload) {
        this.payload = payload;
        return this;
    }

    public void c() {
        h0.e().q().d(0, 2, type + " " + payload.a, false);
    }
}
