/*
 * Freezes the arguments of one load error so ListenerSet can replay the same onLoadError call to
 * every registered AnalyticsListener, each seeing identical values.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class LoadErrorEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final LoadEventInfo loadInfo;
  public final MediaLoadData mediaLoadData;
  public final IOException error;
  public final boolean wasCanceled;

  public LoadErrorEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    this.eventTime = eventTime;
    this.loadInfo = loadInfo;
    this.mediaLoadData = mediaLoadData;
    this.error = error;
    this.wasCanceled = wasCanceled;
  }

  /**
   * ListenerSet hands each listener over as Object, so the cast throws ClassCastException if one
   * is not an AnalyticsListener; wasCanceled passes through unchanged.
   */
  public final void invoke(Object listener) {
    ((AnalyticsListener) listener).onLoadError(this.eventTime, this.loadInfo, this.mediaLoadData, this.error, this.wasCanceled);
  }
}
