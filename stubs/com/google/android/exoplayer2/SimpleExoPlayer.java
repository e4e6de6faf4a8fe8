// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a player. It
// reads the media item's stream (a content, file or android.resource uri) as a constant 128 kbit/s
// stream, so the duration in ms is its length in bytes over 16; it buffers and gets ready on the
// main looper, plays on the looper's clock, ends at the duration, and fails with an
// ExoPlaybackException when the stream can't be read.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No audio or video is decoded or rendered, unlike ExoPlayer; only the state, a position clock and
 * listener calls are kept.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::end;
    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = -9223372036854775807L;
    private long positionMs;
    private long playingSince = -1;
    private float volume = 1f;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(MediaSource source) {
        setMediaSource(source, true);
    }

    public void setMediaSource(MediaSource source, boolean resetPosition) {
        freeze();
        this.source = source;
        if (resetPosition) {
            positionMs = 0;
        }
    }

    public void prepare() {
        MediaSource prepared = source;
        setState(STATE_BUFFERING);
        main.post(() -> {
            // The whole stream is read on the main looper, where ExoPlayer loads media on a
            // background thread.
            try (InputStream stream = context.getContentResolver().openInputStream(prepared.getMediaItem().uri)) {
                long bytes = 0;
                byte[] chunk = new byte[8192];
                for (int read; (read = stream.read(chunk)) != -1; ) {
                    bytes += read;
                }
                durationMs = bytes / 16;
                setState(STATE_READY);
            } catch (Exception e) {
                setState(STATE_IDLE);
                ExoPlaybackException error = new ExoPlaybackException("Source error: " + e.getMessage(), e);
                for (EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        freeze();
        this.playWhenReady = playWhenReady;
        update();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void seekTo(long positionMs) {
        freeze();
        this.positionMs = positionMs;
        update();
    }

    public long getCurrentPosition() {
        if (playingSince < 0) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
    }

    public long getDuration() {
        return durationMs;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Only stored; unlike ExoPlayer, no audio output gain changes.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Empty body: unlike ExoPlayer, no video output is attached.
     */
    public void setVideoTextureView(TextureView view) {
    }

    public void stop() {
        stop(false);
    }

    public void stop(boolean reset) {
        freeze();
        if (reset) {
            source = null;
            positionMs = 0;
        }
        setState(STATE_IDLE);
    }

    /**
     * Only drops the end callback and the listeners; ExoPlayer also frees its renderers and
     * loaders.
     */
    public void release() {
        main.removeCallbacks(end);
        listeners.clear();
    }

    private void setState(int state) {
        freeze();
        this.state = state;
        update();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Stops the clock at the current position. */
    private void freeze() {
        positionMs = getCurrentPosition();
        playingSince = -1;
    }

    /** Runs the clock from the position while ready and playing, up to the end. */
    private void update() {
        main.removeCallbacks(end);
        if (state == STATE_READY && playWhenReady) {
            playingSince = SystemClock.uptimeMillis();
            main.postDelayed(end, Math.max(0, durationMs - positionMs));
        } else {
            playingSince = -1;
        }
    }

    private void end() {
        freeze();
        setState(STATE_ENDED);
    }
}
