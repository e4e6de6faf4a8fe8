/*
 * A Sink that discards written bytes by skipping them in the source buffer.
 */
package unnamed

class NullSink : Sink {
    override fun timeout() = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)

    override fun close() {}
    override fun flush() {}
}
