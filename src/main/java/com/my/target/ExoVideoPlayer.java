/*
 * Wraps an ExoPlayer instance behind the VideoPlayer interface: commands such as load, play,
 * pause, seek and volume changes become player calls, and ExoPlayer's state callbacks become
 * VideoPlayerListener events. Two flags, prepared and paused, are kept up to date by
 * onPlayerStateChanged and onPlayerError, and they gate play, pause, isPlaying and isPaused. While
 * playback runs, the nested ProgressTracker is added to a Ticker; it reports position and duration
 * in seconds and detects a stalled position. Player calls are wrapped in try/catch: some failures
 * reach the listener's onError, some are only logged, and destroy ignores them.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import unnamed.StringBuilders;

public class ExoVideoPlayer implements VideoPlayer, Player.EventListener {
    /**
     * May be null, and every use checks for that; setListener updates this field and the tracker's
     * copy together.
     */
    @Nullable
    public VideoPlayerListener listener;
    /**
     * Kept after load so that play can hand the same source back to the player once prepared has
     * been cleared by an idle, ended or error state.
     */
    @Nullable
    public MediaSource mediaSource;
    /**
     * Set when the player reaches READY without playWhenReady; cleared by load, by resuming, by
     * the end of the video and by an error.
     */
    public boolean paused;
    /**
     * Becomes true on the first READY with playWhenReady, and is cleared by IDLE, ENDED, an error
     * or destroy. While it is true, load does not build a new source.
     */
    public boolean prepared;
    @Nullable
    public Uri uri;
    @NonNull
    public final SimpleExoPlayer player;
    @NonNull
    public final ProgressTracker progressTracker;
    /**
     * Runs progressTracker only while it is added: on READY with playWhenReady, or on BUFFERING
     * before the first prepare. Most other state paths remove it, and so does destroy.
     */
    @NonNull
    public final Ticker ticker = Ticker.create(200);

    @NonNull
    public static ExoVideoPlayer create(@NonNull Context context) {
        return new ExoVideoPlayer(context);
    }

    public ExoVideoPlayer(@NonNull Context context) {
        this.player = new SimpleExoPlayer.Builder(context).build();
        // A stall limit of 50 means onStalled fires after 51 consecutive runs that read the same
        // position.
        this.progressTracker = new ProgressTracker(50, this.player);
        this.player.addListener(this);
    }

    @Override
    public void load(@NonNull Uri uri, @NonNull Context context) {
        this.uri = uri;
        Logger.log("Play video in ExoPlayer");
        this.paused = false;
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            // onStart is sent before any source is built, so it arrives even when preparation then
            // fails.
            videoPlayerListener.onStart();
        }
        // If the player is already prepared, the current source is kept and only playWhenReady is
        // set, so the new uri is stored but not loaded.
        try {
            if (!this.prepared) {
                MediaSource source = MediaSourceFactory.createSource(uri, context);
                this.mediaSource = source;
                this.player.setMediaSource(source);
                this.player.prepare();
            }
            this.player.setPlayWhenReady(true);
        } catch (Throwable th) {
            String str = StringBuilders.newBuilderString("ExoPlayer error: ").append(th.getMessage()).toString();
            Logger.log(str);
            videoPlayerListener = this.listener;
            if (videoPlayerListener != null) {
                videoPlayerListener.onError(str);
            }
        }
    }

    @Override
    public void loadInto(@NonNull Uri uri, @NonNull PlayerView playerView) {
        setView(playerView);
        load(uri, playerView.getContext());
    }

    @Override
    public void play() {
        try {
            // When not prepared, the stored source is set again with resetPosition true and then
            // prepared, so playback begins from the start. If no source was ever loaded, nothing
            // happens.
            if (this.prepared) {
                this.player.setPlayWhenReady(true);
            } else if (this.mediaSource != null) {
                this.player.setMediaSource(this.mediaSource, true);
                this.player.prepare();
            }
        } catch (Throwable th) {
            reportError(th);
        }
    }

    @Override
    public void pause() {
        // Setting playWhenReady to false triggers a READY callback with playWhenReady false, and
        // that callback sets paused and sends onBuffering.
        if (this.prepared && !this.paused) {
            try {
                this.player.setPlayWhenReady(false);
            } catch (Throwable th) {
                reportError(th);
            }
        }
    }

    @Override
    public void stop() {
        try {
            // Passing true resets the player. The IDLE callback that follows clears prepared, so a
            // later play has to prepare the stored source again.
            this.player.stop(true);
        } catch (Throwable th) {
            reportError(th);
        }
    }

    @Override
    public void destroy() {
        // The listener is cleared before the player is stopped, so callbacks raised during stop or
        // release produce no events.
        this.uri = null;
        this.prepared = false;
        this.paused = false;
        this.listener = null;
        try {
            this.player.setVideoTextureView(null);
            this.player.stop();
            this.player.release();
            this.player.removeListener(this);
            this.ticker.remove(this.progressTracker);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void seek(long positionMs) {
        try {
            // Failures here are only logged and never reach onError.
            this.player.seekTo(positionMs);
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
        }
    }

    @Override
    public boolean isPaused() {
        // Both this and isPlaying require prepared, so before the first READY both return false.
        return this.prepared && this.paused;
    }

    @Override
    public boolean isPlaying() {
        return this.prepared && !this.paused;
    }

    @Override
    public boolean isPrepared() {
        return this.prepared;
    }

    @Override
    public void restart() {
        try {
            this.player.seekTo(0L);
            this.player.setPlayWhenReady(true);
        } catch (Throwable th) {
            reportError(th);
        }
    }

    @Override
    public boolean isMuted() {
        try {
            // Only a volume of exactly zero counts as muted, so the 0.2 set by duck reads as not
            // muted.
            return this.player.getVolume() == 0.0f;
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
            return false;
        }
    }

    @Override
    public void toggleMute() {
        float volume;
        try {
            // Any level above 0, including the 0.2 set by duck, is muted; a muted player goes back
            // to 1.0.
            if (this.player.getVolume() > 0.0f) {
                volume = 0.0f;
            } else {
                volume = 1.0f;
            }
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
            return;
        }
        // setVolume also reports the new level to the listener.
        setVolume(volume);
    }

    @Override
    public void unmute() {
        try {
            this.player.setVolume(1.0f);
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
        }
        // The listener hears 1.0 even if the player call above failed.
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            videoPlayerListener.onVolumeChanged(1.0f);
        }
    }

    @Override
    public void mute() {
        try {
            this.player.setVolume(0.0f);
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
        }
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            videoPlayerListener.onVolumeChanged(0.0f);
        }
    }

    @Override
    public void duck() {
        try {
            // Unlike mute, unmute and setVolume, this does not notify the listener.
            this.player.setVolume(0.2f);
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public long getPosition() {
        try {
            // Returns milliseconds, whereas getDuration returns seconds: a clip 2500 ms in gives
            // 2500 here and a duration such as 2.5.
            return this.player.getCurrentPosition();
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
            return 0L;
        }
    }

    @Override
    public float getDuration() {
        try {
            return ((float) this.player.getDuration()) / 1000.0f;
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
            return 0.0f;
        }
    }

    @Override
    public void setListener(@Nullable VideoPlayerListener videoPlayerListener) {
        this.listener = videoPlayerListener;
        // The tracker keeps its own reference, so it must be updated here as well or progress and
        // stall events go to the old listener.
        this.progressTracker.setListener(videoPlayerListener);
    }

    @Override
    public void setVolume(float volume) {
        try {
            this.player.setVolume(volume);
        } catch (Throwable th) {
            StringBuilders.logThrowable(th, StringBuilders.newBuilderString("ExoPlayer error: "));
        }
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            videoPlayerListener.onVolumeChanged(volume);
        }
    }

    @Override
    public void setView(@Nullable PlayerView playerView) {
        try {
            if (playerView != null) {
                // A null view only detaches the texture view; the player keeps its state.
                playerView.setExoPlayer(this.player);
            } else {
                this.player.setVideoTextureView(null);
            }
        } catch (Throwable th) {
            reportError(th);
        }
    }

    /**
     * Builds the same prefixed message that load builds inline and forwards it to onError when a
     * listener is set.
     */
    public final void reportError(@NonNull Throwable th) {
        String str = StringBuilders.newBuilderString("ExoPlayer error: ").append(th.getMessage()).toString();
        Logger.log(str);
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            videoPlayerListener.onError(str);
        }
    }

    /**
     * Clearing both flags means the next play sets the stored source and prepares it again. A null
     * exception is reported as "Unknown video error".
     */
    public void onPlayerError(@Nullable ExoPlaybackException exoPlaybackException) {
        this.paused = false;
        this.prepared = false;
        if (this.listener != null) {
            String message = exoPlaybackException != null ? exoPlaybackException.getMessage() : "Unknown video error";
            VideoPlayerListener videoPlayerListener = this.listener;
            videoPlayerListener.onError(StringBuilders.newBuilderString("ExoPlayer error: ").append(message).toString());
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Any state other than IDLE, BUFFERING, READY and ENDED returns without touching the
        // ticker.
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState != Player.STATE_READY) {
                    if (playbackState != Player.STATE_ENDED) {
                        return;
                    }
                    // Clearing prepared lets a later play start the stored source again from the
                    // beginning.
                    this.paused = false;
                    this.prepared = false;
                    float duration = getDuration();
                    VideoPlayerListener videoPlayerListener = this.listener;
                    if (videoPlayerListener != null) {
                        // Reports the end exactly before completion: for a 30-second clip the
                        // listener gets onProgress(30.0, 30.0) and then onVideoCompleted.
                        videoPlayerListener.onProgress(duration, duration);
                    }
                    videoPlayerListener = this.listener;
                    if (videoPlayerListener != null) {
                        videoPlayerListener.onVideoCompleted();
                    }
                } else if (playWhenReady) {
                    VideoPlayerListener videoPlayerListener = this.listener;
                    if (videoPlayerListener != null) {
                        videoPlayerListener.onResume();
                    }
                    // On the first READY the listener gets onResume and prepared is set. After a
                    // pause it gets onResume and then onSeekToStart.
                    if (!this.prepared) {
                        this.prepared = true;
                    } else if (this.paused) {
                        this.paused = false;
                        videoPlayerListener = this.listener;
                        if (videoPlayerListener != null) {
                            videoPlayerListener.onSeekToStart();
                        }
                    }
                    this.ticker.add(this.progressTracker);
                    return;
                } else if (!this.paused) {
                    // onBuffering is sent only once per pause, because paused is already true on
                    // any repeat READY callback. Control then falls through to remove the tracker.
                    this.paused = true;
                    VideoPlayerListener videoPlayerListener = this.listener;
                    if (videoPlayerListener != null) {
                        videoPlayerListener.onBuffering();
                    }
                }
            } else {
                // Buffering after the first prepare returns without changing the ticker, so a
                // running tracker keeps polling through rebuffering.
                if (playWhenReady && !this.prepared) {
                    this.ticker.add(this.progressTracker);
                }
                return;
            }
        } else if (this.prepared) {
            this.prepared = false;
            VideoPlayerListener videoPlayerListener = this.listener;
            if (videoPlayerListener != null) {
                videoPlayerListener.onIdle();
            }
        }
        // Reached from IDLE, ENDED and paused READY, all of which stop progress polling.
        this.ticker.remove(this.progressTracker);
    }

    /**
     * Each run reads the position and duration, converts them from milliseconds to seconds, sends
     * onProgress when the position has moved, and counts runs where it has not.
     */
    public static class ProgressTracker implements Runnable {
        /**
         * Starts at 0, so no onProgress is sent until the position first moves past zero.
         */
        public float lastPosition;
        @Nullable
        public VideoPlayerListener listener;
        @NonNull
        public final SimpleExoPlayer player;
        /**
         * Counts consecutive runs that read an unchanged position; it resets when the position
         * moves or after onStalled fires.
         */
        public int stallCount;
        public final int stallLimit;

        public ProgressTracker(int stallLimit, @NonNull SimpleExoPlayer player) {
            this.stallLimit = stallLimit;
            this.player = player;
        }

        public void setListener(@Nullable VideoPlayerListener videoPlayerListener) {
            this.listener = videoPlayerListener;
        }

        @Override
        public void run() {
            float position;
            float duration;
            try {
                // For example, 1500 ms becomes 1.5 seconds.
                position = ((float) this.player.getCurrentPosition()) / 1000.0f;
                duration = ((float) this.player.getDuration()) / 1000.0f;
            } catch (Throwable th) {
                // On failure the run returns without touching lastPosition or stallCount.
                String str = StringBuilders.newBuilderString("ExoPlayer error: ").append(th.getMessage()).toString();
                Logger.log(str);
                VideoPlayerListener videoPlayerListener = this.listener;
                if (videoPlayerListener != null) {
                    videoPlayerListener.onError(str);
                    return;
                }
                return;
            }
            // Positions are compared exactly, so any movement at all counts as progress.
            if (this.lastPosition == position) {
                this.stallCount++;
            } else {
                VideoPlayerListener videoPlayerListener = this.listener;
                if (videoPlayerListener != null) {
                    videoPlayerListener.onProgress(position, duration);
                }
                this.lastPosition = position;
                if (this.stallCount > 0) {
                    this.stallCount = 0;
                }
            }
            // With a limit of 50, the 51st unchanged run fires onStalled and resets the count, so
            // a lasting stall fires again every 51 runs.
            if (this.stallCount > this.stallLimit) {
                VideoPlayerListener videoPlayerListener = this.listener;
                if (videoPlayerListener != null) {
                    videoPlayerListener.onStalled();
                }
                this.stallCount = 0;
            }
        }
    }
}
