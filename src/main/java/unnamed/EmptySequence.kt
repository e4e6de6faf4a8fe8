package unnamed

object EmptySequence : ElementSequence<Nothing>, DroppableIterable<Nothing> {
    override fun iterator(): Iterator<Nothing> = NoElementsIterator.instance
    /**
     * n is not checked; any count, including negative, returns the same empty object.
     */
    override fun drop(n: Int): ElementSequence<Nothing> = this
}
