/*
 * Checks that GzipSink output, collected in memory by CollectingSink, inflates back to the exact
 * input when read with the JDK's GZIPInputStream, even when the input arrives in two writes. It
 * also checks that NullSink removes only the requested byte count from a buffer.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import kotlin.random.Random

class GzipSinkTest {

    /** Keeps what is written to it. */
    private class CollectingSink : Sink {
        val out = ByteArrayOutputStream()
        override fun write(source: Buffer, byteCount: Long) {
            var left = byteCount
            // Walks the buffer's segments from the head. Each pass copies and skips at most what
            // the head segment holds, so the source loses exactly byteCount bytes. For example,
            // with 100 bytes left and 30 in the head segment, 30 are copied on this pass.
            while (left > 0) {
                val head = source.head!!
                val count = minOf(left, (head.limit - head.pos).toLong()).toInt()
                out.write(head.data, head.pos, count)
                source.skip(count.toLong())
                left -= count
            }
        }
        override fun timeout() = Timeout.NONE
        override fun flush() {}
        override fun close() {}
    }

    private fun bufferOf(bytes: ByteArray) = Buffer().apply { bytes.forEach { writeByte(it.toInt()) } }

    @Test
    fun gzipOutputReadsBackAsTheInput() {
        // 20_000 random bytes are followed by 30_000 bytes cycling 0 to 6, so the input has both
        // hard and easy data to compress.
        val input = Random(1).nextBytes(20_000) + ByteArray(30_000) { (it % 7).toByte() }
        val collected = CollectingSink()
        val gzip = GzipSink(collected)
        // The split at 12_345 makes the compressor carry its state from one write to the next.
        gzip.write(bufferOf(input.copyOfRange(0, 12_345)), 12_345)
        gzip.write(bufferOf(input.copyOfRange(12_345, input.size)), (input.size - 12_345).toLong())
        // The sink is closed before the bytes are read, because a gzip stream ends with a trailer
        // that GZIPInputStream checks.
        gzip.close()
        assertArrayEquals(input, GZIPInputStream(collected.out.toByteArray().inputStream()).readBytes())
    }

    @Test
    fun nullSinkSwallowsWhatItIsGiven() {
        val buffer = bufferOf(ByteArray(10_000) { 1 })
        NullSink().write(buffer, 9_000)
        // 10_000 bytes minus the 9_000 swallowed leaves 1_000 bytes in the buffer.
        assertEquals(1_000L, buffer.size)
    }
}
