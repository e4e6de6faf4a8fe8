/*
 * Holds an event time and the new seek-back increment so ListenerSet can deliver
 * onSeekBackIncrementChanged to each AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekBackIncrementEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final long increment;

  public SeekBackIncrementEvent(AnalyticsListener.EventTime eventTime, long increment) {
    this.eventTime = eventTime;
    this.increment = increment;
  }

  /**
   * The increment is forwarded unchanged, with no range check.
   */
  public final void invoke(Object listener) {
    ((AnalyticsListener) listener).onSeekBackIncrementChanged(this.eventTime, this.increment);
  }
}
