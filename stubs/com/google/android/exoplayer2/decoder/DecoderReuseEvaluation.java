// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: whether a decoder can be reused.
package com.google.android.exoplayer2.decoder;

public final class DecoderReuseEvaluation {
}
