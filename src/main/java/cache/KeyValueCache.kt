/*
 * Contract for storing, reading and removing values by string key.
 */
package cache

interface KeyValueCache<T> {
    fun remove(key: String)
    fun get(key: String): T?
    fun put(key: String, data: T)
}
