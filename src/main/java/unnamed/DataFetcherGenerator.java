package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** A generator that attempts to fetch the data needed for a load. */
public interface DataFetcherGenerator {

  /** Callbacks for the results of a fetch. */
  interface FetcherCallback {

    /**
     * Called when data has been fetched.
     *
     * @param sourceKey The key the data was loaded for.
     * @param data The fetched data.
     * @param fetcher The fetcher that produced the data.
     * @param dataSource The data source the data came from.
     * @param attemptedKey The key that was attempted.
     */
    void onDataFetcherReady(
        Key sourceKey,
        @Nullable Object data,
        DataFetcher<?> fetcher,
        DataSource dataSource,
        Key attemptedKey);

    /** Called when a fetch has failed. */
    void onDataFetcherFailed(
        Key attemptedKey,
        Exception e,
        DataFetcher<?> fetcher,
        DataSource dataSource);

    /**
     * Takes no arguments, so the receiver gets no key or cause and must track on its own what to
     * restart.
     */
    void onRetry();
  }

  /**
   * Attempts to start a fetch.
   *
   * @return true If a request was successfully started
   */
  boolean startNext();

  /** Attempts to cancel the currently running request, if there is one. */
  void cancel();
}
