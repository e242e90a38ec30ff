/*
 * Stores one value under a fixed key, writing through a typed preference strategy and tracking
 * freshness through an expiration strategy.
 */
package cache

import app.preferences2.PreferenceStore
import app.storage.CacheExpiration
import app.storage.PreferenceCache

open class ExpiringCache<T>(
        private val key: String,
        private val preferences: PreferenceStore,
        private val typeStrategy: PreferenceCache<T>,
        private val expirationStrategy: CacheExpiration) : SingleCache<T> {
    override fun load(): T? {
        expirationStrategy.remove(key)
        return typeStrategy.get(key)
    }

    /**
     * The expiration entry is touched before put, so it is updated even if put then throws.
     */
    override fun write(data: T) {
        expirationStrategy.touch(key)
        typeStrategy.put(key, data)
    }

    override fun clear() {
        preferences.remove(key)
    }

    companion object {

    }
}
