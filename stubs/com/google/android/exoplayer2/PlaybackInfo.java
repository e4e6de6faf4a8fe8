// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the player state, as its events carry it.
package com.google.android.exoplayer2;

public class PlaybackInfo {
    public final boolean playWhenReady;
    public final ExoPlaybackException playbackError;

    public PlaybackInfo(boolean playWhenReady, ExoPlaybackException playbackError) {
        this.playWhenReady = playWhenReady;
        this.playbackError = playbackError;
    }
}
