package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding data into a resource.
 *
 * @param <T> The type of the data to decode.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if the decoder can decode the given data with the given options.
   *
   * @param source The data to be decoded.
   * @param options The options specific to this decode.
   * @throws IOException If reading the data fails.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns the decoded resource, or {@code null} if no data could be decoded.
   *
   * @param source The data to be decoded.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options The options specific to this decode.
   * @throws IOException If reading the data fails.
   */
  @Nullable
  Resource<Z> decode(
          @NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
