/*
 * Stores a property's value as a delegate. Each assignment asks beforeChange first, and only if
 * that accepts does it store the value and call afterChange with the old and new values.
 */
package unnamed

import kotlin.reflect.KProperty

internal abstract class ChangeNotifyingProperty<V>(value: V) : PropertyDelegate<Any?, V> {
    private var value = value

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    /**
     * Accepts every change by default; a subclass can override this to veto one.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true
    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)
}
