package unnamed;

/**
 * A cache of values by key.
 */
public interface Cache {
    Object get(Object key);

    boolean put(Object key, Object value);
}
