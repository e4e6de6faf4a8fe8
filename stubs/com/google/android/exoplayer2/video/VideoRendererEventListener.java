// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a listener of the video renderer.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
