// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the MP3 extractor.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
}
