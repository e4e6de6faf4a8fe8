package unnamed

/**
 * Declares no members; subclasses implement all of MutableMap and also carry MappedMarker.
 */
abstract class BaseMap<K, V> : MutableMap<K, V>, MappedMarker
