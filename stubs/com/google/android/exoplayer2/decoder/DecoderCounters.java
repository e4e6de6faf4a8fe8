// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the counters of a decoder.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
