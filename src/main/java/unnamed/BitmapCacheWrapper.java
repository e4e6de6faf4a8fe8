/*
 * Passes every cache call unchanged to a wrapped BitmapCache.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCacheWrapper implements BitmapCache
{
    public final BitmapCache delegate;

    @Override
    public Bitmap getBitmap(String key) {
        return this.delegate.getBitmap(key);
    }

    @Override
    public boolean putBitmap(Object key, Object bitmap) {
        // The casts are unchecked, so a key that is not a String or a value that is not a Bitmap
        // throws ClassCastException, while null passes both casts.
        return this.delegate.putBitmap((String)key, (Bitmap)bitmap);
    }

    public BitmapCacheWrapper(BitmapCache delegate) {
        this.delegate = delegate;
    }
}
