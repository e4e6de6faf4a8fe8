// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a video player.
package com.my.target;

import android.content.Context;
import android.net.Uri;

public interface VideoPlayer {
    void load(Uri uri, Context context);

    void loadInto(Uri uri, PlayerView playerView);

    void play();

    void pause();

    void stop();

    void destroy();

    void seek(long position);

    boolean isPaused();

    boolean isPlaying();

    boolean isPrepared();

    void restart();

    boolean isMuted();

    void toggleMute();

    void unmute();

    void mute();

    void duck();

    Uri getUri();

    long getPosition();

    float getDuration();

    void setListener(VideoPlayerListener listener);

    void setVolume(float volume);

    void setView(PlayerView playerView);
}
