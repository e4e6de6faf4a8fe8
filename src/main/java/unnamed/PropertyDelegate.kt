/*
 * Declares the getValue and setValue operators that let an object back a read-write delegated
 * property.
 */
package unnamed

import kotlin.reflect.KProperty

public interface PropertyDelegate<T, V> {

    public operator fun getValue(thisRef: T, property: KProperty<*>): V

    public operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
