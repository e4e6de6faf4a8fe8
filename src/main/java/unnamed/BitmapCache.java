package unnamed;

import android.graphics.Bitmap;

/**
 * A cache of bitmaps by key.
 */
public interface BitmapCache {
    Bitmap getBitmap(String key);

    boolean putBitmap(Object key, Object bitmap);
}
