package unnamed

import java.io.Closeable
import java.io.EOFException
import java.io.Flushable
import java.io.IOException

/** Takes bytes from a buffer. */
interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    fun timeout(): Timeout
}

/** Gives bytes. */
interface Source : Closeable

/** How long an I/O call may take; NONE sets no limit. */
open class Timeout {
    companion object {
        @JvmField
        val NONE = Timeout()
    }
}

/** The bytes data[pos until limit], in a buffer's circular list of segments. */
class Segment {
    @JvmField
    val data = ByteArray(SIZE)
    @JvmField
    var pos = 0
    @JvmField
    var limit = 0
    @JvmField
    var next: Segment? = null
    @JvmField
    var prev: Segment? = null

    /** Takes this segment out of its list: the next one, or null when it was the only one. */
    fun pop(): Segment? {
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Puts [segment] after this one. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}

/** Keeps a few spent segments for reuse. */
object SegmentRecycler {
    private val pool = ArrayDeque<Segment>()

    fun take(): Segment = synchronized(pool) { pool.removeLastOrNull() } ?: Segment()

    fun recycle(segment: Segment) {
        segment.pos = 0
        segment.limit = 0
        synchronized(pool) { if (pool.size < 8) pool.addLast(segment) }
    }
}

/** Bytes in a circular list of segments, read from the head and written at the tail. */
class Buffer {
    @JvmField
    var head: Segment? = null
    @JvmField
    var size = 0L

    /** The tail segment with room for [minimumCapacity] bytes, added when the tail has none. */
    fun writableSegment(minimumCapacity: Int): Segment {
        val first = head ?: return SegmentRecycler.take().also { it.next = it; it.prev = it; head = it }
        val tail = first.prev!!
        return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(SegmentRecycler.take()) else tail
    }

    fun writeByte(b: Int) {
        val tail = writableSegment(1)
        tail.data[tail.limit++] = b.toByte()
        size++
    }

    fun writeShort(s: Int) {
        writeByte(s ushr 8)
        writeByte(s)
    }

    fun writeInt(i: Int) {
        writeShort(i ushr 16)
        writeShort(i)
    }

    /** Drops [byteCount] bytes from the head. */
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            val first = head ?: throw EOFException()
            val count = minOf(left, (first.limit - first.pos).toLong()).toInt()
            size -= count
            left -= count
            first.pos += count
            if (first.pos == first.limit) {
                head = first.pop()
                SegmentRecycler.recycle(first)
            }
        }
    }
}

/** Collects writes in its buffer and hands whole segments on to [sink]. */
class BufferedSink(@JvmField val sink: Sink) {
    @JvmField
    val buffer = Buffer()
    private var closed = false

    fun emitCompleteSegments() {
        var byteCount = buffer.size
        if (byteCount == 0L) return
        val tail = buffer.head!!.prev!!
        if (tail.limit < Segment.SIZE) byteCount -= (tail.limit - tail.pos).toLong()
        if (byteCount > 0L) sink.write(buffer, byteCount)
    }

    fun writeIntLe(i: Int) {
        buffer.writeInt(Integer.reverseBytes(i))
        emitCompleteSegments()
    }

    fun flush() {
        if (buffer.size > 0L) sink.write(buffer, buffer.size)
        sink.flush()
    }

    fun timeout(): Timeout = sink.timeout()

    fun close() {
        if (closed) return
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) sink.write(buffer, buffer.size)
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        closed = true
        if (thrown != null) throw thrown
    }

    override fun toString() = "buffer($sink)"
}
