package unnamed

/**
 * Declares no members; V is used only by subtypes such as SettableProperty.Setter.
 */
interface Writable<V> : ResultFunction<UnitType>
