/*
 * Walks a DoubleArray front to back with one cursor and turns a read past the end into
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class DoubleArrayIterator(
        private val values: DoubleArray
): DoubleIterator() {

    private var index = 0

    override fun hasNext(): Boolean = index < values.size

    override fun nextDouble(): Double {
        try {
            return values[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the cursor stays at values.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
