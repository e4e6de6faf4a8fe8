// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: argument checks.
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
