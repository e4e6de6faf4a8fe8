/*
 * Analytics event that forwards a captured downstream format change to each listener it is invoked
 * on.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DownstreamFormatChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    /**
     * Called once per registered listener; the cast fails if an object is not an
     * AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDownstreamFormatChanged(eventTime, mediaLoadData);
    }

    public DownstreamFormatChangedEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }
}
