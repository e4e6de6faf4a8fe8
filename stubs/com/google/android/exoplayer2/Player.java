// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the player states and its listener.
package com.google.android.exoplayer2;

/**
 * Only states and listener callbacks; the library's Player also declares playback methods.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPlayerErrorChanged(ExoPlaybackException error) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }
    }
}
