package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** Default no-op handlers for {@link VideoRendererEventListener} callbacks. */
public final class VideoRendererEventHelpers {

  /** Do nothing. */
  public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters counters) {}

  /** Do nothing. */
  public static void onVideoDecoderInitialized(VideoRendererEventListener listener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  /** Do nothing. */
  public static void onVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {}

  /** Do nothing. */
  public static void onVideoInputFormatChangedWithEvaluation(VideoRendererEventListener listener,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {}

  /** Do nothing. */
  public static void onVideoFrameProcessingOffset(VideoRendererEventListener listener,
      long totalProcessingOffsetUs,
      int frameCount) {}

  /** Do nothing. */
  @Deprecated
  public static void onVideoInputFormatChanged(VideoRendererEventListener listener, Format format) {}

  /** Do nothing. */
  public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters counters) {}

  /** Do nothing. */
  public static void onRenderedFirstFrame(VideoRendererEventListener listener,
      Object output,
      long renderTimeMs) {}

  /** Do nothing. */
  public static void onVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {}

  /** Do nothing. */
  public static void onDroppedFrames(VideoRendererEventListener listener, int count, long elapsedMs) {}

  /** Do nothing. */
  public static void onVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {}
}
