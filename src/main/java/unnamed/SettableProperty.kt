package unnamed

import kotlin.reflect.KProperty0

interface SettableProperty<V> : KProperty0<V>, MutableProperty {
    val setter: Setter<V>

    /**
     * A Setter is both a Writable<V> and a function from V to Unit.
     */
    interface Setter<V> : Writable<V>, (V) -> Unit

}
