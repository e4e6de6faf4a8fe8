// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: makes the player's source of a uri.
package com.my.target;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class MediaSourceFactory {
    public static MediaSource createSource(Uri uri, Context context) {
        return new ProgressiveMediaSource(MediaItem.fromUri(uri));
    }
}
