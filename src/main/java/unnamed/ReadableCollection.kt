package unnamed

/**
 * Only combines ReadableSource and ReadableMarker and declares no members of its own.
 */
interface ReadableCollection<T>: ReadableSource, ReadableMarker
