// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a piece of media, by its uri.
package com.google.android.exoplayer2;

import android.net.Uri;

public class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
