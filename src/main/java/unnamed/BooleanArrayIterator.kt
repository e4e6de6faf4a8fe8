/*
 * Iterates a BooleanArray from front to back without boxing, and signals the end with
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

internal class BooleanArrayIterator(val array: BooleanArray) : BooleanIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that index stays at array.size and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
