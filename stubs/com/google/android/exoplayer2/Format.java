// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a media format.
package com.google.android.exoplayer2;

public class Format {
}
