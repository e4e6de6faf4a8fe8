// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a listener of the player analytics events.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

/**
 * Only some of the library's AnalyticsListener callbacks, each a default no-op.
 */
public interface AnalyticsListener {
    /** When an event happened, on the real clock. */
    final class EventTime {
        /**
         * Only this field; the library's EventTime also carries timeline, window and playback
         * positions.
         */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
    }

    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void onDrmKeysRestored(EventTime eventTime) {
    }

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    default void onSeekBackIncrementChanged(EventTime eventTime, long seekBackIncrementMs) {
    }

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
    }

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }
}
