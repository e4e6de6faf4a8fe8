/*
 * Caches byte arrays under string keys in an LruCache whose budget is counted in bytes.
 */
package unnamed;

import android.util.LruCache;

public class ByteArrayCache implements Cache {

  public LruCache<String, byte[]> cache;

  public ByteArrayCache(int initialCapacity, int maxCapacity) {
    cache =
        new LruCache<String, byte[]>(maxCapacity) {
          @Override
          public int sizeOf(String key, byte[] value) {
            // Each entry weighs its array length, so maxCapacity limits total bytes, not entry
            // count.
            if (value == null) return 0;
            return value.length;
          }
        };
  }

  @Override
  public Object get(Object object) {
    return cache.get((String) object);
  }

  @Override
  public boolean put(Object key, Object value) {
    // Null keys or values are refused with false.
    if (key == null || value == null) return false;
    cache.put((String) key, (byte[]) value);
    return true;
  }
}
