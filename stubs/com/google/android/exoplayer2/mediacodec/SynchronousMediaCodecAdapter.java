// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a media codec used synchronously.
package com.google.android.exoplayer2.mediacodec;

public class SynchronousMediaCodecAdapter implements MediaCodecAdapter {
}
