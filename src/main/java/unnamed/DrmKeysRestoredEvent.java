/*
 * Analytics event that passes its captured event time to onDrmKeysRestored on each listener it is
 * invoked on.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DrmKeysRestoredEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysRestored(eventTime);
    }

    public DrmKeysRestoredEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
