// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: what a load was.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public final class LoadEventInfo {
    public final Uri uri;
    public final long bytesLoaded;

    public LoadEventInfo(Uri uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
