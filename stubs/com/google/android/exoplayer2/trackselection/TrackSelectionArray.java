// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the selected tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
