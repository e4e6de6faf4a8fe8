package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, @JvmField val step: Int) : IntIterator() {
    @JvmField
    val last: Int = last

    /**
     * Empty when first is already past last in the step's direction, e.g. first 5, last 1, step 1.
     */
    @JvmField
    var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    @JvmField
    var nextValue: Int = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = nextValue
        // Returning last ends the run. nextValue stays at last, so a further call throws.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value
    }
}
