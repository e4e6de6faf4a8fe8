/*
 * A Sequence that can also give a sequence without its first n elements, through drop.
 */
package unnamed

interface DroppableIterable<T> : Sequence<T> {
    public fun drop(n: Int): Sequence<T>
}
