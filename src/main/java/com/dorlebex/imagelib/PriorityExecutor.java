/*
 * Runs image tasks on three fixed threads and holds the rest in a priority queue, so waiting work
 * is taken by priority rather than by arrival. submit wraps each task in a PriorityFuture, and the
 * queue orders entries by that wrapper's compareTo.
 */
package com.dorlebex.imagelib;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor() {
        super(3, 3, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), new ImageUtils.RejectHandler());
    }

    @Override
    public Future<?> submit(final Runnable task) {
        // The cast means only ImageTask instances may be passed to this method; any other Runnable
        // throws ClassCastException.
        final PriorityFuture future = new PriorityFuture((ImageTask) task);
        execute(future);
        return future;
    }

    public static final class PriorityFuture extends FutureTask<ImageTask> implements Comparable<PriorityFuture> {

        public final ImageTask task;

        public PriorityFuture(final ImageTask task) {
            super(task, null);
            this.task = task;
        }

        @Override
        public int compareTo(final PriorityFuture priorityFuture) {
            final ImageLoader.Priority p1 = task.priority;
            final ImageLoader.Priority p2 = priorityFuture.task.priority;
            // Higher ordinal sorts first: ordinals 2 against 0 give -2, placing this task ahead.
            // Equal priorities fall back to the lower sequence first.
            return (p1 == p2 ? task.sequence - priorityFuture.task.sequence : p2.ordinal() - p1.ordinal());
        }
    }
}
