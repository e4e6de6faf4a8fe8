/*
 * Compresses the bytes written to it with a java.util.zip.Deflater into the buffer of a
 * BufferedSink. write lends each head segment of the source to the deflater, drains the output
 * with deflate, then advances or recycles that segment. flush and close each run a last deflate
 * pass, sync-flushed or finishing, before they flush or close the underlying sink.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class DeflaterSink(
    private val sink: BufferedSink,
    private val deflater: Deflater
) : Sink {
    private var closed: Boolean = false

    // Wraps a plain sink in a buffered one.
    constructor(sink: Sink, deflater: Deflater) : this(BufferedSink(sink), deflater)

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        HttpUtil.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head
            // Each pass takes at most the head segment's readable bytes: with remaining 10000 and
            // 8192 bytes in the head, this pass takes 8192 and later passes take the rest.
            val toDeflate = minOf(remaining, (head!!.limit - head.pos).toLong()).toInt()
            // The deflater reads head.data in place, so the segment is advanced or recycled only
            // after deflate(false) has drained it.
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark the bytes as processed.
            source.size -= toDeflate.toLong()

            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentRecycler.recycle(head)
            }

            remaining -= toDeflate
        }
    }

    @IgnoreJRERequirement
    @Throws(IOException::class)
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer

        while (true) {
            val s = buffer.writableSegment(1)

            // 8192 is the segment capacity.
            val result = if (syncFlush) {
                deflater.deflate(s.data, s.limit, 8192 - s.limit,
                        Deflater.SYNC_FLUSH)
            } else {
                deflater.deflate(s.data, s.limit, 8192 - s.limit)
            }

            if (result > 0) {
                s.limit += result
                buffer.size += result.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // The segment stayed empty; recycle it.
                    buffer.head = s.pop()
                    SegmentRecycler.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // Sync-flushing first moves data still held in the deflater into the buffer, so
        // sink.flush() sends it on.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // All three closing steps run even if one throws; the first throwable is rethrown after
        // closed is set.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
