/*
 * Passes bitmaps between callers through a random UUID key. Each cacheBitmap call clears the
 * shared cache first, so only the latest key resolves and any earlier key returns null.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.UUID;

public final class CachedBitmaps {
    public static String cacheBitmap(Bitmap bitmap) {
        final String key = UUID.randomUUID().toString();

        BitmapCache cache = BitmapCache.getInstance();

        cache.clear();
        cache.putBitmap(key, bitmap);

        return key;
    }

    public static Bitmap getCachedBitmap(String key) {
        return BitmapCache.getInstance().getBitmap(key);
    }
}
