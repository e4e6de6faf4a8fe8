// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: an extractor of a media container.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
