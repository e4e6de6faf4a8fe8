package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/** Default response headers for a {@link DataSource}. */
public final class DataSourceEmptyHeaders {

  /** Returns an empty map. */
  public static Map getResponseHeaders(DataSource source) {
    // Returns the shared immutable empty map; putting entries into it throws
    // UnsupportedOperationException.
    return Collections.emptyMap();
  }
}
