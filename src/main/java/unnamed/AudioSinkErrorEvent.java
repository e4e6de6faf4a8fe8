/*
 * Captures an audio sink error and its event time, so that a ListenerSet can later deliver them to
 * each AnalyticsListener through invoke.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioSinkErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    /**
     * The object is cast to AnalyticsListener, so a listener of another type throws
     * ClassCastException here.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioSinkError(eventTime, exception);
    }

    public AudioSinkErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }
}
