/*
 * Backs TimestampStore with a LongStore; each read calls load, each write calls write.
 */
package timestamp

import app.settings3.LongStore

internal class CacheTimestampStore(private val cache: LongStore): TimestampStore {

    override val timestamp: Long?
        get() = cache.load()

    override fun setTimestamp(value: Long) {
        cache.write(value)
    }
}
