// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: a parse's error.
package com.inmobi.media;

public class hg extends Exception {
    public hg(Exception cause) {
        super(cause);
    }
}
