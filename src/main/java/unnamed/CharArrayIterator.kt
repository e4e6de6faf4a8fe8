/*
 * Walks a CharArray front to back with one cursor and turns a read past the end into
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class CharArrayIterator(
        private val chars: CharArray
): CharIterator() {


    private var index = 0

    override fun hasNext(): Boolean = index < chars.size

    override fun nextChar(): Char {
        try {
            return chars[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the cursor stays at chars.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
