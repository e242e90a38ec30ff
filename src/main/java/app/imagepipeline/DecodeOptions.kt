/*
 * Holds image decoding and caching settings, each with a default, such as a BitmapFactory
 * parallelism of four.
 */
package app.imagepipeline

import coil.decode.ExifOrientationPolicy

class DecodeOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
