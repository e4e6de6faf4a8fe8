/*
 * Declares, without implementing, the read side of a byte source that exposes its buffer:
 * fixed-width and parsed number reads, line, string and byte reads, option matching, peeking,
 * skipping and transfer to a sink. Implementers must also satisfy ReadableByteChannel, so one
 * object serves both this API and NIO callers.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.ByteString

/**
 * A Source with an exposed Buffer. It also implements ReadableByteChannel, so it can
 * be passed where an NIO channel is expected. Every read operation declares IOException.
 */
interface BufferedSource : Source, ReadableByteChannel {
    /**
     * This property has the same type that the buffer() function returns. Its JVM getter is
     * getBuffer(), so the two names don't clash.
     */
    val buffer: Buffer

    @Throws(IOException::class)
    fun exhausted(): Boolean

    @Throws(IOException::class)
    fun require(byteCount: Long)

    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun readDecimalLong(): Long

    @Throws(IOException::class)
    fun readHexadecimalUnsignedLong(): Long

    @Throws(IOException::class)
    fun select(options: okio.Options): Int

    @Throws(IOException::class)
    fun readAll(sink: Sink): Long

    @Throws(IOException::class)
    fun readUtf8LineStrict(limit: Long): String

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    @Throws(IOException::class)
    fun readByteString(): ByteString

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean

    /**
     * Unlike the read methods around them, inputStream, peek and buffer() declare no IOException.
     */
    fun inputStream(): InputStream

    fun peek(): BufferedSource

    fun buffer(): Buffer

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun readUtf8LineStrict(): String

    @Throws(IOException::class)
    fun write(sink: Buffer, byteCount: Long)

    @Throws(IOException::class)
    fun skip(byteCount: Long)
}
