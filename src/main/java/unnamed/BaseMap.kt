package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Declares no members; subclasses implement all of MutableMap and also carry KMappedMarker.
 */
abstract class BaseMap<K, V> : MutableMap<K, V>, KMappedMarker
