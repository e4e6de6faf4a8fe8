/*
 * Robolectric tests of which thread each scheduler call runs on and of its repeating main-thread
 * tasks. The first test also checks that a main-thread post waits until the main looper is idled.
 * The other two tests advance the paused main looper's clock by hand to count how often a delayed
 * cancellable task runs.
 */
package com.cleversolutions.basement

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CallSchedulerTest {

    @Test
    fun tasksRunOnTheirThreads() {
        val threads = LinkedBlockingQueue<String>()
        CallScheduler.postWorker {
            val order = CopyOnWriteArrayList<String>()
            CallScheduler.postWorker { order += "posted" }
            // The posted task queues behind this one on the same worker thread, while runOnWorker
            // called from the worker runs at once, so order holds only "inline" when the name is
            // recorded.
            CallScheduler.runOnWorker { order += "inline" }
            threads += Thread.currentThread().name + " " + order
            CallScheduler.postMain { threads += "main " + (Looper.myLooper() == Looper.getMainLooper()) }
        }
        CallScheduler.postIo { threads += Thread.currentThread().name }
        val names = sortedSetOf(threads.poll(5, TimeUnit.SECONDS), threads.poll(5, TimeUnit.SECONDS))
        assertEquals(sortedSetOf("CASHandler [inline]", "CASHandlerIO"), names)

        // Nothing arrives from the main-thread post yet, because the test's main looper runs
        // queued tasks only when it is idled.
        assertEquals(null, threads.poll(100, TimeUnit.MILLISECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("main true", threads.poll())
    }

    @Test
    fun periodicTaskRepeatsUntilCancelled() {
        val runs = AtomicInteger()
        val task = object : CancellableTask() {
            override fun invoke(): Boolean {
                runs.incrementAndGet()
                return true
            }
        }
        CallScheduler.postMainDelayed(100, task)
        val main = shadowOf(Looper.getMainLooper())
        // Each 100 ms step reaches the next due run, because a task returning true is scheduled
        // again with the same delay, giving three runs.
        repeat(3) { main.idleFor(Duration.ofMillis(100)) }
        assertEquals(3, runs.get())
        task.cancel()
        assertFalse(task.isActive())
        main.idleFor(Duration.ofMillis(500))
        assertEquals(3, runs.get())
    }

    @Test
    fun taskThatReturnsFalseStops() {
        val runs = AtomicInteger()
        val task = object : CancellableTask() {
            // Returns true after the first run (1 < 2) and false after the second (2 < 2), so the
            // task runs exactly twice however far the clock advances.
            override fun invoke() = runs.incrementAndGet() < 2
        }
        CallScheduler.postMainDelayed(100, task)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(2, runs.get())
        assertFalse(task.isActive())
    }
}
