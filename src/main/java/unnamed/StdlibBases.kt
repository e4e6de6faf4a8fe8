package unnamed

import kotlin.random.Random

// The standard library's own types, under the names the pieces in this package use.
typealias KProperty<V> = kotlin.reflect.KProperty<V>
typealias KotlinType = kotlin.reflect.KType
typealias UnitType = Unit
typealias NodeValue = Any
typealias SeededRandom = PerThreadRandom
typealias MutableSetBase<E> = AbstractMutableSet<E>
typealias MappedMarker = kotlin.jvm.internal.markers.KMappedMarker
typealias ReadableSource = kotlin.reflect.KDeclarationContainer
typealias ReadableMarker = kotlin.reflect.KAnnotatedElement
typealias ReadableProperty<V> = kotlin.reflect.KProperty0<V>
typealias OneArgFunction<P, R> = (P) -> R
typealias ResultFunction<R> = kotlin.reflect.KFunction<R>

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

/** One unsigned byte, as AbstractByteIterator returns it. */
@JvmInline
value class ByteValue(val data: Byte) : Comparable<ByteValue> {
    override fun compareTo(other: ByteValue): Int = Integer.compare(data.toInt() and 0xFF, other.data.toInt() and 0xFF)

    override fun toString(): String = (data.toInt() and 0xFF).toString()
}

/** Holds the index that AbstractByteIterator.next() reads and advances after casting to this class. */
class ByteArrayIterator2(val array: ByteArray) : AbstractByteIterator() {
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
