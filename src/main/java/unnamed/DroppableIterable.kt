package unnamed

/**
 * Lets a sequence provide its own drop(n); EmptySequence returns itself for any n.
 */
interface DroppableIterable<T> : ElementSequence<T> {
    public fun drop(n: Int): ElementSequence<T>
}
