/*
 * Bridges the platform MediaCodec frame-rendered callback to ExoPlayer's adapter-level listener.
 * It reports the adapter instead of the raw codec, together with the presentation time and render
 * time.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import java.util.Objects;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final SynchronousMediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The MediaCodec argument is ignored, and a null adapter throws here before the listener
        // is reached.
        Objects.requireNonNull(adapter);
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }

    public FrameRenderedForwarder(SynchronousMediaCodecAdapter adapter, MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
