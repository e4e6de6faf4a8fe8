/*
 * Singleton empty sequence: its iterator yields nothing, and drop returns the same object for any
 * n.
 */
package unnamed

object EmptySequence : Sequence<Nothing>, DroppableIterable<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
    override fun drop(n: Int): Sequence<Nothing> = this
}
