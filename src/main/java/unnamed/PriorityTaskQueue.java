/*
 * Holds pending load requests in a priority queue ordered by ascending request priority, with ties
 * broken first-in first-out by a global creation sequence. Example: priority 1 with sequence 7
 * comes out before priority 2 with sequence 3, and of two priority 1 entries, sequence 3 comes out
 * before sequence 7.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityTaskQueue {
    public final PriorityQueue<QueueEntry> pending = new PriorityQueue<>(11, new Comparator<QueueEntry>() {
        public int compare(QueueEntry first, QueueEntry second) {
            int result = Integer.valueOf(first.request.priority).compareTo(second.request.priority);
            if (result == 0) {
                result = Integer.valueOf(first.sequence).compareTo(second.sequence);
            }
            return result;
        }
    });

    public static class QueueEntry {
        /**
         * Shared by all entries, so sequence numbers are unique across every queue and the first
         * entry gets 1.
         */
        public static final AtomicInteger sequenceCounter = new AtomicInteger();
        @NonNull
        public AdLoader.LoadRequest request;
        public final int sequence;

        public QueueEntry(@NonNull AdLoader.LoadRequest request) {
            this.sequence = sequenceCounter.incrementAndGet();
            this.request = request;
        }
    }
}
