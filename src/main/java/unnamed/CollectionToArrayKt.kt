/*
 * Copies a collection's elements into an array. The array is sized from the collection's reported
 * size, but the iterator decides the final length: extra elements make the array grow by about
 * half, and fewer elements make it get trimmed to the count read. toObjectArray always returns a
 * new Object array, while toArray fills the caller's array when it is large enough.
 */
package unnamed

import java.util.Arrays

/**
 * Shared zero-length result for empty input, so no array is allocated for it.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                // Worked case: size 3 but the iterator yields 4. At next=3 the array is full, so
                // it grows to (3*3+1) ushr 1 = 5. The fourth element then lands at index 3 and the
                // result is trimmed to 4.
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped near the maximum array size
                    var newSize = (next * 3 + 1) ushr 1
                    // A newSize not above next means next*3+1 overflowed Int. The size is then
                    // capped, or an OutOfMemoryError is thrown if it is already at the cap.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused only when it can hold every reported element. Otherwise
            // reflection makes a new array with the same component type.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped near the maximum array size
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // With the caller's array, null is written right after the last element to
                    // mark where the data ends. Here next is below the array length, so the write
                    // stays in bounds.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
