/*
 * Holds one audio underrun report (buffer size, buffer duration and time since the last feed) and
 * replays it to an AnalyticsListener when a ListenerSet invokes it.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioUnderrunEvent implements ListenerSet.Event {
    public final int bufferSize;
    public final long bufferDurationMs;
    public final long elapsedSinceLastFeedMs;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Values go out in the order the constructor took them, and the two long values share a type,
     * so swapping duration and elapsed time would still compile.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioUnderrun(eventTime, bufferSize, bufferDurationMs, elapsedSinceLastFeedMs);
    }

    public AudioUnderrunEvent(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferDurationMs, long elapsedSinceLastFeedMs) {
        this.eventTime = eventTime;
        this.bufferSize = bufferSize;
        this.bufferDurationMs = bufferDurationMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }
}
