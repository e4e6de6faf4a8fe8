/*
 * Returns a ShortArray's elements one by one using a public index that hasNext tests against size.
 */
package unnamed

import java.util.NoSuchElementException

class ShortArrayIterator(@JvmField val array: ShortArray) : ShortIterator() {
    @JvmField
    var index = 0
    override fun hasNext() = index < array.size

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Step index back so it stays at the array size after the throw.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
