// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the AMR extractor.
package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;

public final class AmrExtractor implements Extractor {
}
