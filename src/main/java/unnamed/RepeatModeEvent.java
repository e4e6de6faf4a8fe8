/*
 * Holds an event time and repeat mode so ListenerSet can report the change through
 * onRepeatModeChanged to each AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RepeatModeEvent implements ListenerSet.Event {
  public final AnalyticsListener.EventTime eventTime;
  public final int repeatMode;

  public RepeatModeEvent(AnalyticsListener.EventTime eventTime, int repeatMode) {
    this.eventTime = eventTime;
    this.repeatMode = repeatMode;
  }

  /**
   * Repeat mode is passed unvalidated, as stored.
   */
  public final void invoke(Object listener) {
    ((AnalyticsListener) listener).onRepeatModeChanged(this.eventTime, this.repeatMode);
  }
}
