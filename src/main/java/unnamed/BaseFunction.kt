/*
 * Marker interface for function types that return R; it declares no members of its own.
 */
package unnamed

interface BaseFunction<out R>
