package com.dorlebex.imagelib;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Helpers of the image loader.
 */
public final class ImageUtils {

    /** Refuses a task the executor cannot take, as after its shutdown. */
    public static final class RejectHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
            throw new RejectedExecutionException("Image task " + task + " rejected from " + executor);
        }
    }
}
