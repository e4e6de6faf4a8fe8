/*
 * Walks an IntArray by a public index; hasNext is true while index is below size.
 */
package unnamed

class IntArrayIterator(@JvmField val array: IntArray) : AbstractIntIterator() {
    @JvmField
    var index = 0
    override fun hasNext() = index < array.size
}
