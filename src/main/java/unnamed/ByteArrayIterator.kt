/*
 * Iterates a ByteArray from front to back without boxing, and signals the end with
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

internal class ByteArrayIterator(val array: ByteArray) : ByteIterator() {
    private var index = 0
    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Puts index back to array.size after the failed read, so later calls fail the same
            // way.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext() = index < array.size
}
