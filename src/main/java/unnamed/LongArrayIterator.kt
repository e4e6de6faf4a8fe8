/*
 * Yields a LongArray's elements in order through a public index that hasNext checks.
 */
package unnamed

import java.util.NoSuchElementException

class LongArrayIterator(@JvmField val array: LongArray) : LongIterator() {
    @JvmField
    var index = 0
    override fun hasNext() = index < array.size

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
