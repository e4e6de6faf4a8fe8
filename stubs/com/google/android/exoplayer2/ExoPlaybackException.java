// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a playback error.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
