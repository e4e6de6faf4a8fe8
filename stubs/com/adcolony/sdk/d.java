// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a banner's size.
package com.adcolony.sdk;

public class d {
    public static final d a = new d(300, 250);
    public static final d b = new d(320, 50);
    public static final d c = new d(728, 90);

    public final int width;
    public final int height;

    d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
