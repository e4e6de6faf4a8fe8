/*
 * Wraps a Java Class as a ClassHolder whose equality, hash code and text all come from that class
 * alone.
 */
package unnamed

class ClassReference(override val jClass: Class<*>, moduleName: String) : ClassHolder {
    override fun equals(other: Any?): Boolean =
            other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
