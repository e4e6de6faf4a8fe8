/*
 * Carries a change of the skip-silence setting and its event time, so that a ListenerSet can
 * deliver them to each AnalyticsListener through invoke.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SkipSilenceEnabledChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean skipSilenceEnabled;

    /**
     * The flag is the new value captured when the event was built.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    public SkipSilenceEnabledChangedEvent(AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
        this.eventTime = eventTime;
        this.skipSilenceEnabled = skipSilenceEnabled;
    }
}
