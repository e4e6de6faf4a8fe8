// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a media codec, and its listener of rendered frames.
package com.google.android.exoplayer2.mediacodec;

public interface MediaCodecAdapter {
    interface OnFrameRenderedListener {
        void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }
}
