package unnamed

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 */
class TransformingSequence<T, R> constructor(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    /**
     * Lazy: transformer runs once per next() call, and each iterator() call takes a fresh iterator
     * from sequence.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
