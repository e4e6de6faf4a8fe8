/*
 * Tests the program's sequence wrappers by comparing the lists they yield and the exceptions they
 * throw.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {

    @Test
    fun droppedTransformedSequenceIsConsumedOnce() {
        // Two drops of one each leave 3 and 4 of 1..4, and times ten these give 30 and 40.
        val once = ConsumeOnceSequence(TransformingSequence(DropSequence(sequenceOf(1, 2, 3, 4), 1).drop(1)) { it * 10 })
        assertEquals(listOf(30, 40), once.toList())
        assertThrows(IllegalStateException::class.java) { once.toList() }
    }

    @Test
    fun droppingPastTheEndOrFromNothingGivesNothing() {
        assertEquals(listOf<Int>(), DropSequence(sequenceOf(1, 2), 5).toList())
        assertEquals(listOf<Int>(), EmptySequence.drop(3).toList())
        // A negative count fails at construction, before any iteration.
        assertThrows(IllegalArgumentException::class.java) { DropSequence(sequenceOf(1), -1) }
    }
}
