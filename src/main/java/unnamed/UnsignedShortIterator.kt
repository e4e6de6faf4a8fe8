/*
 * Supplies next() for the array iterator. It returns the element at index as an UnsignedShort and
 * advances index, or throws NoSuchElementException past the end.
 */
package unnamed

abstract class UnsignedShortIterator : Iterator<UnsignedShort> {
    override fun next(): UnsignedShort {
        // The array-backed iterator is the only subclass
        val iterator = this as UnsignedShortArrayIterator
        val index = iterator.index
        val array = iterator.array
        if (index >= array.size) {
            throw NoSuchElementException(iterator.index.toString())
        }
        iterator.index = index + 1
        return UnsignedShort(array[index])
    }
}
