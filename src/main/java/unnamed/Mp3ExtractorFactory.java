/*
 * Supplies extractor arrays that hold one new Mp3Extractor, through a shared INSTANCE.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

import java.util.Map;

/** Creates {@link Mp3Extractor} instances. */
public final class Mp3ExtractorFactory implements ExtractorsFactory {

  /** Singleton instance. Use this to avoid creating duplicate instances. */
  public static final Mp3ExtractorFactory INSTANCE = new Mp3ExtractorFactory();

  @Override
  public Extractor[] createExtractors() {
    // Built afresh on each call, so no two callers share an extractor.
    return new Extractor[] {new Mp3Extractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // Delegates to ExtractorsFactoryDefaults, handing it this factory plus the URI and map as
    // given.
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
