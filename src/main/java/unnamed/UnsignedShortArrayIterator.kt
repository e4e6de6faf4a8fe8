/*
 * Walks a ShortArray from index 0, and next() comes from the parent class.
 */
package unnamed

class UnsignedShortArrayIterator(val array: ShortArray) : UnsignedShortIterator() {
    var index = 0
    override fun hasNext() = index < array.size
}
