/*
 * Describes a node that exposes a non-null value and a non-null successor.
 */
package unnamed

interface LinkedNode {
    val value: Any
    fun next(): LinkedNode
}
