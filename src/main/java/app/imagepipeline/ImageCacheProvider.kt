/*
 * Lazily builds one disk image cache in the app cache's image_cache directory and returns that
 * same instance on later calls. Synchronization keeps concurrent first calls from building two
 * caches.
 */
package app.imagepipeline

import android.content.Context
import coil.disk.DiskCache as ImageCache

object ImageCacheProvider {

    private var cache: ImageCache? = null

    @Synchronized
    fun getImageCache(context: Context) : ImageCache {
        val localCache = cache
        if (localCache != null) {
            return localCache
        }

        val cache = ImageCache.Builder()
            .directory(context.cacheDir.resolve("image_cache"))
            .build()
        ImageCacheProvider.cache = cache
        return cache
    }
}
