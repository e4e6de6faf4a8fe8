// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the track groups of a source.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
