/*
 * Adapts a java.util.Random, which subclasses supply through impl, to kotlin.random.Random by
 * forwarding each call to it.
 */
package unnamed

import kotlin.random.Random

public abstract class DelegatingRandom : Random() {
    public abstract val impl: java.util.Random

    /**
     * With bitCount 5, ushr 27 keeps the top 5 bits and -5 shr 31 is all ones. With 0, ushr 32
     * shifts nothing because Int shifts use only the low 5 bits, and 0 shr 31 masks the result to
     * 0.
     */
    public override fun nextBits(bitCount: Int): Int {
        // Top bitCount bits of a random int, or 0 when bitCount is 0
        return (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    public override fun nextInt(): Int {
        return impl.nextInt()
    }

    public override fun nextInt(until: Int): Int {
        return impl.nextInt(until)
    }

    public override fun nextLong(): Long {
        return impl.nextLong()
    }

    public override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    public override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    public override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    public override fun nextBytes(array: ByteArray): ByteArray {
        impl.nextBytes(array)
        return array
    }
}
