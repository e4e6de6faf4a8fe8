// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a source of data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
