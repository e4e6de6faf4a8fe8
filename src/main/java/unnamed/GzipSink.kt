package unnamed

import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Deflater

/**
 * A sink that uses GZIP to compress written data to another sink.
 *
 * This class deflates data, then writes results to a wrapped sink.  The sink hosts DEFLATE via
 * [Deflater] and writes GZIP headers and trailers using [CRC32].
 */
class GzipSink(sink: Sink) : Sink {
  /** The deflater used to compress the body.  */
  @JvmField
  val deflater: Deflater

  /** The deflater sink takes care of moving data between Deflater and sink.  */
  @JvmField
  val deflaterSink: DeflaterSink
  @JvmField
  val bufferedSink: BufferedSink
  @JvmField
  var closed: Boolean = false

  /** Checksum of the uncompressed data written. Does not include header data.  */
  @JvmField
  val crc: CRC32 = CRC32()

  init {
    this.bufferedSink = BufferedSink(sink)
    // nowrap gives raw DEFLATE with no zlib header or checksum, because the gzip framing is
    // written here instead.
    this.deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true /* No wrap */)
    this.deflaterSink = DeflaterSink(bufferedSink, deflater)

    // Write the Gzip header directly into the buffer of the sink.
    val buffer = bufferedSink.buffer
    // This 10-byte header sits in the buffer and reaches the wrapped sink only on a later flush or
    // close.
    buffer.writeShort(0x1f8b) // Two-byte Gzip ID.
    buffer.writeByte(8) // 8 == Deflate compression method.
    buffer.writeByte(0) // No flags.
    buffer.writeInt(0) // No modification time.
    buffer.writeByte(0) // No extra flags.
    buffer.writeByte(0) // No OS.
  }

  override fun write(source: Buffer, byteCount: Long) {
    if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
    if (byteCount == 0L) return
    // The CRC walks source's segments without consuming them. It must run before
    // deflaterSink.write, which consumes those bytes. source must hold at least byteCount bytes.
    var head = source.head!!
    var toUpdate = byteCount
    while (toUpdate > 0) {
      val segmentLength = minOf(toUpdate, (head.limit - head.pos).toLong()).toInt()
      crc.update(head.data, head.pos, segmentLength)
      toUpdate -= segmentLength
      head = head.next!!
    }
    deflaterSink.write(source, byteCount)
  }

  override fun flush() {
    deflaterSink.flush()
  }

  override fun timeout(): Timeout = bufferedSink.timeout()

  /**
   * When this instance is closed, it writes a gzip stream trailer that includes a checksum and the
   * length of the uncompressed data, then closes the wrapped sink.
   */
  @Throws(IOException::class)
  override fun close() {
    // A second close is a no-op, so the trailer is written at most once.
    if (closed) return

    var thrown: Throwable? = null

    try {
      // Finishing the deflater writes all remaining deflated bytes.
      deflater.finish()
      deflaterSink.deflate(false)

      // This step must happen after finishing the deflater.
      bufferedSink.writeIntLe(crc.value.toInt()) // CRC of original data.
      // gzip stores the length modulo 2^32; 2^32 + 10 input bytes are recorded as 10.
      bufferedSink.writeIntLe(deflater.bytesRead.toInt()) // Length of original data.
    } catch (e: Throwable) {
      thrown = e
    }

    // end() runs even if finishing failed, releasing the deflater's native memory. The first
    // failure is kept.
    try {
      deflater.end()
    } catch (e: Throwable) {
      // Prefer the original exception, so ignore any exceptions from end().
      if (thrown == null) {
        thrown = e
      }
    }

    try {
      bufferedSink.close()
    } catch (e: Throwable) {
      if (thrown == null) {
        thrown = e
      }
    }

    // Set even when a step threw, so a retry does not write a second trailer.
    closed = true
    if (thrown != null) throw thrown
  }
}
