/*
 * Wraps a sequence so that only the first iterator call succeeds; every later call throws
 * IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

public class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)
    /**
     * getAndSet clears the reference atomically, so two concurrent callers cannot both get an
     * iterator.
     */
    override fun iterator(): Iterator<T> = sequenceRef.getAndSet(null)?.iterator()
        ?: throw IllegalStateException("This sequence can be consumed only once.")
}
