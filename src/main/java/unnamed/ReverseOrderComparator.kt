/*
 * Swaps the arguments to compareTo to give descending order, and reversed() returns the
 * natural-order singleton.
 */
package unnamed

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
