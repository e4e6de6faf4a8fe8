package unnamed

import kotlin.random.Random

// The bases that the pieces in this package extend, and the iterator halves they cast to.

/** A declaration container backed by a Java class. */
interface ClassHolder {
    val jClass: Class<*>
}

/** A property that can be set; its setter is a function of the new value. */
interface MutableProperty

/** Where a platform adds suppressed exceptions and makes its random generator. */
open class BaseSuppressingStrategy {
    open fun suppress(cause: Throwable, exception: Throwable) {}

    open fun newRandom(): Random = Random.Default
}

/** Holds the index that AbstractByteIterator.next() reads and advances after casting to this class. */
class UnsignedByteArrayIterator(val array: ByteArray) : AbstractByteIterator() {
    var index = 0

    override fun hasNext() = index < array.size
}

/** Gives the next element of an IntArrayIterator and advances its index. */
abstract class AbstractIntIterator : Iterator<Int> {
    override fun next(): Int {
        val iterator = this as IntArrayIterator
        if (iterator.index >= iterator.array.size) throw NoSuchElementException(iterator.index.toString())
        return iterator.array[iterator.index++]
    }
}
