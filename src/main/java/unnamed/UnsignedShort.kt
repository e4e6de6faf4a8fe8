/*
 * Reads a Short as 0..65535 by masking with 0xFFFF, so -1 compares and prints as 65535.
 */
package unnamed

@JvmInline
value class UnsignedShort(val data: Short) : Comparable<UnsignedShort> {
    override inline fun compareTo(other: UnsignedShort): Int =
        Integer.compare(data.toInt() and 0xFFFF, other.data.toInt() and 0xFFFF)

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}
