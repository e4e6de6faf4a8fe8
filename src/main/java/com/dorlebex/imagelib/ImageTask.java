package com.dorlebex.imagelib;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A load the priority executor runs: by its priority, then in the order the tasks were made.
 */
public abstract class ImageTask implements Runnable {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final ImageLoader.Priority priority;
    public final int sequence = SEQUENCE.incrementAndGet();

    protected ImageTask(ImageLoader.Priority priority) {
        this.priority = priority;
    }
}
