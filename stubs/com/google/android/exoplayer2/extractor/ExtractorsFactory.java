// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a maker of extractors.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
