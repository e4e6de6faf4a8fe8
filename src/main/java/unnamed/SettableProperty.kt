package unnamed

interface SettableProperty<V> : ReadableProperty<V>, MutableProperty {
    val setter: Setter<V>

    /**
     * A Setter is both a Writable<V> and a OneArgFunction from V to UnitType.
     */
    interface Setter<V> : Writable<V>, OneArgFunction<V, UnitType>

}
