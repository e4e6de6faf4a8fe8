package unnamed

import java.util.NoSuchElementException

/**
 * Base class for iterating the bytes of an [UnsignedByteArrayIterator], each as a [UByte].
 */
abstract class AbstractByteIterator : Iterator<UByte> {
  override fun next(): UByte {
    // Only works when this is an UnsignedByteArrayIterator; any other subclass fails the cast.
    val iterator = this as UnsignedByteArrayIterator
    val index = iterator.index
    val array = iterator.array
    if (index >= array.size) throw NoSuchElementException(iterator.index.toString())
    iterator.index = index + 1
    return array[index].toUByte()
  }
}
