/*
 * Gives ExoPlayer one shared factory whose extractor list holds only an AMR extractor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this factory, the uri and the map to a shared helper instead of using them here.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call builds a new one-element array with a fresh extractor, so separate parses do
        // not share extractor state.
        return new Extractor[]{new AmrExtractor()};
    }
}
