package unnamed

import java.util.NoSuchElementException

/**
 * Base class for iterating the bytes of a [ByteArrayIterator2], each wrapped in a [ByteValue].
 */
abstract class AbstractByteIterator : Iterator<ByteValue> {
  override fun next(): ByteValue {
    // Only works when this is a ByteArrayIterator2; any other subclass fails the cast.
    val iterator = this as ByteArrayIterator2
    val index = iterator.index
    val array = iterator.array
    if (index >= array.size) throw NoSuchElementException(iterator.index.toString())
    iterator.index = index + 1
    return ByteValue(array[index])
  }
}
