// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a source read from start to end.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;

    public ProgressiveMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
