// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a listener of a video player.
package com.my.target;

public interface VideoPlayerListener {
    void onStart();

    void onError(String message);

    void onVolumeChanged(float volume);

    void onProgress(float position, float duration);

    void onVideoCompleted();

    void onResume();

    void onSeekToStart();

    void onBuffering();

    void onIdle();

    void onStalled();
}
