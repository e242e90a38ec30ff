/*
 * Keeps at most one bitmap in a process-wide LRU cache. The single instance is created lazily on
 * the first getInstance call.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache<String, Bitmap> {
    private static BitmapCache sInstance = null;

    public static BitmapCache getInstance() {
        if (sInstance == null) {
            sInstance = new BitmapCache();
        }

        return sInstance;
    }

    protected BitmapCache() {
        // LruCache counts each entry as size one by default, so a max size of 1 means putting a
        // second key evicts the first.
        super(1);
    }

    public void clear() {
        super.evictAll();
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void putBitmap(String key, Bitmap value) {
        put(key, value);
    }
}
