package unnamed

class DropSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, DroppableIterable<T> {
    init {
        // drop() builds on this: when count + n overflows to negative, for example Int.MAX_VALUE +
        // 1, it nests a new DropSequence instead of summing.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /** [count], the amount to drop, is accumulated in successive [drop] calls. */
    override fun drop(n: Int): Sequence<T> = when {
        (count + n) < 0 -> DropSequence(this, n)
        else -> DropSequence(sequence, count + n)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val source = sequence.iterator()
        var remaining = count

        override fun hasNext(): Boolean {
            // Skipping waits until the first hasNext or next, so creating the iterator consumes
            // nothing.
            skipRemaining()
            return source.hasNext()
        }
        override fun next(): T {
            skipRemaining()
            return source.next()
        }

        /** consume and drop up to [remaining] items from [source]. */
        private fun skipRemaining() {
            // This stops early if the source runs out, and later calls simply find it empty.
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
        }
    }
}
