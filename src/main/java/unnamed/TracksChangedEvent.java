/*
 * Analytics event that passes its captured event time, track groups and selections to
 * onTracksChanged on each listener it is invoked on.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final TrackGroupArray trackGroups;
    public final TrackSelectionArray trackSelections;

    /**
     * ListenerSet calls this once per registered listener; each receives the same three captured
     * values, which are final and fixed at construction.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onTracksChanged(eventTime, trackGroups, trackSelections);
    }

    public TracksChangedEvent(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) {
        this.eventTime = eventTime;
        this.trackGroups = trackGroups;
        this.trackSelections = trackSelections;
    }
}
