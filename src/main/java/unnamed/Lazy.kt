package unnamed

/**
 * Read-only, covariant holder of a value.
 */
public interface Lazy<out T> {
    public val value: T
}
