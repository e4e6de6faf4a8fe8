/*
 * Checks each primitive array iterator and IntProgressionIterator. Each must yield its values in
 * order and then stay ended. Every check goes through readAll, which drains the iterator and then
 * requires one more next() to throw NoSuchElementException while hasNext() stays false.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class PrimitiveIteratorsTest {

    /** Reads the iterator to its end, then checks that one more read fails and leaves it ended. */
    private fun <T> readAll(iterator: Iterator<T>): List<T> {
        // asSequence reads through hasNext and next until the iterator is empty, so the later
        // checks see it already ended.
        val values = iterator.asSequence().toList()
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertFalse(iterator.hasNext())
        return values
    }

    @Test
    fun eachArrayIteratorReadsItsArrayInOrderThenFails() {
        assertEquals(listOf('a', 'b'), readAll(CharArrayIterator(charArrayOf('a', 'b'))))
        assertEquals(listOf(1.5, -2.0), readAll(DoubleArrayIterator(doubleArrayOf(1.5, -2.0))))
        assertEquals(listOf(7L, 8L), readAll(LongArrayIterator(longArrayOf(7, 8))))
        assertEquals(listOf<Short>(3, 4), readAll(ShortArrayIterator(shortArrayOf(3, 4))))
        assertEquals(listOf(true, false), readAll(BooleanArrayIterator(booleanArrayOf(true, false))))
        assertEquals(listOf<Byte>(1, 2), readAll(ByteArrayIterator(byteArrayOf(1, 2))))
        // On an empty array the list is empty, and the very first next() already throws.
        assertEquals(listOf<Double>(), readAll(DoubleArrayIterator(doubleArrayOf())))
        assertEquals(listOf(5, -6), readAll(IntArrayIterator(intArrayOf(5, -6))))
        // Signed values read as unsigned: byte -1 becomes 255 and short -1 becomes 65535. They are
        // compared through toString.
        assertEquals(listOf("255", "1"), readAll(UnsignedByteArrayIterator(byteArrayOf(-1, 1))).map { it.toString() })
        assertEquals(listOf("65535", "2"), readAll(UnsignedShortArrayIterator(shortArrayOf(-1, 2))).map { it.toString() })
    }

    @Test
    fun progressionStepsToItsLastValueInEitherDirection() {
        // Start 1, end 5, step 2 gives 1, 3, 5. Start 5, end 3, step -1 counts down.
        assertEquals(listOf(1, 3, 5), readAll(IntProgressionIterator(1, 5, 2)))
        assertEquals(listOf(5, 4, 3), readAll(IntProgressionIterator(5, 3, -1)))
        // With step 1 and a start already past the end, no value is produced.
        assertEquals(listOf<Int>(), readAll(IntProgressionIterator(5, 1, 1)))
    }
}
