package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Captures one audio underrun so every AnalyticsListener receives identical values. The size is in
 * bytes, and both durations are in milliseconds.
 */
public final class AudioUnderrunEvent implements ListenerSet.Event {
    public final int bufferSize;
    public final long bufferDurationMs;
    public final long elapsedSinceLastFeedMs;
    public final AnalyticsListener.EventTime eventTime;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.bufferSize;
        long j = this.bufferDurationMs;
        long j2 = this.elapsedSinceLastFeedMs;
        ((AnalyticsListener) obj).onAudioUnderrun(eventTime, i, j, j2);
    }

    public AudioUnderrunEvent(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.eventTime = eventTime;
        this.bufferSize = i;
        this.bufferDurationMs = j;
        this.elapsedSinceLastFeedMs = j2;
    }
}
