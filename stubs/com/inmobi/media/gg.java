// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: a listener of a parse's errors.
package com.inmobi.media;

public interface gg {
    void a(hg error);
}
