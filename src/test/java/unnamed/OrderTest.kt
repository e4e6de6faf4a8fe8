/*
 * Checks that the natural and reverse comparators sort both ways and reverse into each other. Also
 * checks that ULong compares and prints its value as unsigned.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderTest {

    /**
     * The unchecked cast lets one comparator sort both the Int list and the String list below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun natural() = NaturalOrderComparator as Comparator<Any>

    @Test
    fun comparatorsSortEitherWayAndReverseIntoEachOther() {
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(natural()))
        assertEquals(listOf("c", "b", "a"), listOf("b", "c", "a").sortedWith(natural().reversed()))
        // Reversing the reverse comparator must give back the NaturalOrderComparator object
        // itself.
        assertEquals(NaturalOrderComparator, ReverseOrderComparator.reversed())
    }

    @Test
    fun ulongComparesAndPrintsUnsigned() {
        // Read as unsigned, -1 is 2^64 - 1, the largest value, and prints as 18446744073709551615.
        assertTrue(ULong(-1) > ULong(1))
        // The bits of Long.MIN_VALUE read unsigned as 2^63, which is one more than Long.MAX_VALUE.
        assertTrue(ULong(Long.MIN_VALUE) > ULong(Long.MAX_VALUE))
        assertEquals(0, ULong(7).compareTo(ULong(7)))
        assertEquals("18446744073709551615", ULong(-1).toString())
        assertEquals("9223372036854775808", ULong(Long.MIN_VALUE).toString())
        assertEquals("42", ULong(42).toString())
    }
}
