/*
 * Contract for a cache holding a list, written one item at a time or all at once.
 */
package cache

interface ListCache<T> {
    fun remove(key: String)
    fun write(data: T)
    fun load(): List<T>
    fun writeAll(items: List<T>)
}
