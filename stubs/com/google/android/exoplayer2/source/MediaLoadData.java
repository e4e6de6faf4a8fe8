// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: what a load was for.
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
    public final int dataType;

    public MediaLoadData(int dataType) {
        this.dataType = dataType;
    }
}
