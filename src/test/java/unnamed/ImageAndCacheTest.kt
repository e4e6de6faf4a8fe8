/*
 * Tests three parts of image loading under Robolectric: the crossfade drawable, the priority
 * executor and two caches. The crossfade test counts placeholder draws with CountingDrawable and
 * advances the main looper clock to end the fade. The executor test uses latches to block every
 * worker thread, so later tasks pile up in the queue; it then frees one thread and records the
 * order the tasks run in. The cache test fills a two-entry byte cache past its limit and
 * round-trips one bitmap through BitmapCacheWrapper.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import com.dorlebex.imagelib.CrossfadeBitmapDrawable
import com.dorlebex.imagelib.ImageLoader
import com.dorlebex.imagelib.ImageTask
import com.dorlebex.imagelib.PriorityExecutor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ImageAndCacheTest {

    /**
     * Counts draw calls, which shows whether the crossfade still paints the previous drawable
     * underneath.
     */
    private class CountingDrawable : ColorDrawable(0xff00ff00.toInt()) {
        var draws = 0
        override fun draw(canvas: Canvas) {
            draws++
            super.draw(canvas)
        }
    }

    @Test
    fun crossfadeDrawsTheBitmapOverThePreviousImageUntilItHasFadedIn() {
        val context = RuntimeEnvironment.getApplication()
        val view = ImageView(context)
        val placeholder = CountingDrawable()
        // restartAnimation puts the given placeholder into the view unchanged.
        CrossfadeBitmapDrawable.restartAnimation(view, placeholder)
        assertSame(placeholder, view.drawable)

        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A NETWORK load, called as here, starts a transition. The MEMORY load below, whose last
        // flag is false, does not.
        CrossfadeBitmapDrawable.showInto(view, context, bitmap, ImageLoader.CacheMode.NETWORK, false, true)
        val drawable = view.drawable as CrossfadeBitmapDrawable
        assertSame(bitmap, drawable.bitmap)
        val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        drawable.draw(canvas)
        assertTrue(drawable.transitioning)
        // The first draw during the fade paints the placeholder once beneath the bitmap.
        assertEquals(1, placeholder.draws)
        // After 250 ms of looper time the fade is over. The next draw no longer touches the
        // placeholder, so its count stays 1, and previousDrawable has been dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        drawable.draw(canvas)
        assertFalse(drawable.transitioning)
        assertNull(drawable.previousDrawable)
        assertEquals(1, placeholder.draws)

        CrossfadeBitmapDrawable.showInto(view, context, bitmap, ImageLoader.CacheMode.MEMORY, false, false)
        assertFalse((view.drawable as CrossfadeBitmapDrawable).transitioning)
    }

    @Test
    fun priorityExecutorRunsHigherPriorityTasksFirst() {
        val executor = PriorityExecutor()
        val releaseOne = CountDownLatch(1)
        val releaseRest = CountDownLatch(1)
        val started = CountDownLatch(3)
        val order = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(4)
        // A task with a gate counts down started and then blocks on that gate. A task without a
        // gate records its name and counts down done.
        fun task(priority: ImageLoader.Priority, name: String, gate: CountDownLatch? = null) = object : ImageTask(priority) {
            override fun run() {
                if (gate != null) {
                    started.countDown()
                    gate.await()
                } else {
                    order += name
                    done.countDown()
                }
            }
        }
        // All three threads are busy, so the next tasks wait in the queue; then one thread drains it.
        executor.submit(task(ImageLoader.Priority.NORMAL, "busy", releaseOne))
        repeat(2) { executor.submit(task(ImageLoader.Priority.NORMAL, "busy", releaseRest)) }
        // Waits until all three blocking tasks are running. Only then are the next four sure to
        // queue instead of starting in the order they were submitted.
        assertTrue(started.await(10, TimeUnit.SECONDS))
        executor.submit(task(ImageLoader.Priority.LOW, "low"))
        executor.submit(task(ImageLoader.Priority.NORMAL, "normal 1"))
        // HIGH is submitted third but must still run first.
        executor.submit(task(ImageLoader.Priority.HIGH, "high"))
        executor.submit(task(ImageLoader.Priority.NORMAL, "normal 2"))
        // Frees exactly one thread while the other two stay blocked on releaseRest. A single
        // thread then drains the queue, so the recorded order is strict.
        releaseOne.countDown()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The two threads still blocked are released so shutdown can end them.
        releaseRest.countDown()
        executor.shutdown()
        // The two NORMAL tasks keep their submission order between HIGH and LOW.
        assertEquals(listOf("high", "normal 1", "normal 2", "low"), order)
    }

    @Test
    fun cachesKeepEntriesUpToTheirCapacityAndEvictTheOldest() {
        // With these limits two 4-byte entries fit, and a third entry pushes one out.
        val cache = ByteArrayCache(2, 10)
        assertTrue(cache.put("a", ByteArray(4)))
        assertTrue(cache.put("b", ByteArray(4)))
        assertArrayEquals(ByteArray(4), cache.get("a") as ByteArray)
        cache.put("c", ByteArray(4))
        // Because a was read after b was added, adding c removes b, the entry least recently used.
        assertNull(cache.get("b"))
        assertTrue(cache.get("a") != null && cache.get("c") != null)
        // A null value is refused and put returns false.
        assertFalse(cache.put("d", null))

        val kept = HashMap<String, Bitmap>()
        // The BitmapCache here is backed by a HashMap, and its putBitmap returns true only for a
        // key that was not there before.
        val wrapper = BitmapCacheWrapper(object : BitmapCache {
            override fun getBitmap(key: String) = kept[key]
            override fun putBitmap(key: Any, bitmap: Any) = kept.put(key as String, bitmap as Bitmap) == null
        })
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertTrue(wrapper.putBitmap("k", bitmap))
        assertSame(bitmap, wrapper.getBitmap("k"))
    }
}
