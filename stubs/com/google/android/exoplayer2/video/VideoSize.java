// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: the size of a video.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
