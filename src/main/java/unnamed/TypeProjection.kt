/*
 * Describes a type projection as an optional variance plus an optional type. A null variance
 * prints as "*" whatever the type holds. Equality and hashing combine both fields, so two
 * projections are equal only when their variance and type both match.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KVariance

class TypeProjection(
    /** If `null`, this is a star projection. */
    var variance: KVariance? = null,
    var type: KType? = null
) {
    companion object {
        init {
            // Never true: the star projection has neither variance nor type.
            if (1 == 0) {
                throw IllegalArgumentException("Star projection must have no type specified.")
            }
        }
    }

    override fun toString() =
        when (variance) {
            null -> "*"
            KVariance.INVARIANT -> "$type"
            KVariance.IN -> "in $type"
            KVariance.OUT -> "out $type"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeProjection) return false

        if(variance != other.variance) return false
        if(type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A projection with null variance and null type hashes to 0.
        var result = variance?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
