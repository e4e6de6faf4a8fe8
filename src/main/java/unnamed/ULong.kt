package unnamed

/**
 * An unsigned 64-bit integer value.
 */
class ULong(@JvmField val data: Long) : Comparable<ULong> {

    override fun compareTo(other: ULong): Int {
        // Flipping the sign bit maps unsigned order onto signed order: 0 becomes Long.MIN_VALUE
        // and -1 (2^64 - 1) becomes Long.MAX_VALUE.
        val val1: Long = data xor Long.MIN_VALUE
        val val2: Long = other.data xor Long.MIN_VALUE
        return if (val1 < val2) -1
        else if (val1 == val2) 0
        else 1
    }

    override fun equals(other: Any?) =
        other is ULong && data == other.data

    override fun hashCode(): Int {
        return (data xor (data ushr 32)).toInt()
    }

    override fun toString(): String {
        if (data >= 0) return data.toString(10)

        // Unsigned division by 10: halve first so the value fits a signed long, then correct the remainder.
        val quotient: Long = ((data ushr 1) / 10) shl 1
        val rem: Long = data - quotient * 10
        // rem is 0 to 19. For data = -1, quotient is 1844674407370955160 and rem is 15, so
        // 1844674407370955161 and 5 are printed.
        if (rem < 10) {
            return quotient.toString(10) + rem.toString(10)
        }
        else {
            return quotient.inc().toString(10) + (rem - 10).toString(10)
        }
    }
}
