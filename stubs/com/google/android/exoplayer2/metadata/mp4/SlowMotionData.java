// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a slow-motion segment, ordered by start, end and divisor.
package com.google.android.exoplayer2.metadata.mp4;

import java.util.Comparator;

public final class SlowMotionData {
    public static final class Segment {
        @SuppressWarnings("unchecked")
        public static final Comparator<Segment> BY_START_THEN_END_THEN_DIVISOR = unnamed.SegmentOrderComparator.INSTANCE;

        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }
    }
}
