package unnamed;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/** A {@link Comparator} which sorts segments by start time, then end time, then speed divisor. */
public final class SegmentOrderComparator implements Comparator {

  /** Singleton instance. Use this to avoid creating duplicate instances. */
  public static final SegmentOrderComparator INSTANCE = new SegmentOrderComparator();

  @Override
  public int compare(Object o1, Object o2) {
    // Both casts throw ClassCastException if an argument is not a SlowMotionData.Segment, so this
    // comparator suits only collections of segments.
    SlowMotionData.Segment a = (SlowMotionData.Segment) o1;
    SlowMotionData.Segment b = (SlowMotionData.Segment) o2;
    Comparator<SlowMotionData.Segment> comparator = SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR;
    // Later fields only break ties. Two segments that both start at 0 ms, with ends 100 and 200,
    // sort by end whatever their divisors.
    return ComparisonChain.start()
        .compare(a.startTimeMs, b.startTimeMs)
        .compare(a.endTimeMs, b.endTimeMs)
        .compare(a.speedDivisor, b.speedDivisor)
        .result();
  }
}
