/*
 * Singly linked list reached through a public head. remove unlinks only the first node whose value
 * equals obj, and does nothing when none matches.
 */
package com.cleversolutions.basement

open class SimpleList<T> {

    class Node<T>(@JvmField val value: T, @JvmField var next: Node<T>?)

    @JvmField
    var head: Node<T>? = null

    fun remove(obj: T) {
        var node = head
        var prev: Node<T>? = null
        while (node != null) {
            if (node.value == obj) {
                // Removing the first node moves head to its successor.
                if (prev == null) {
                    head = node.next
                } else {
                    prev.next = node.next
                }
                break
            }
            prev = node
            node = node.next
        }
    }
}
