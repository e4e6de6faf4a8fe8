/*
 * Marks a reflective function that returns Unit and adds no members.
 */
package unnamed

import kotlin.reflect.KFunction

interface Writable<V> : KFunction<Unit>
