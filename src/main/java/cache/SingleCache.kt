/*
 * Contract for a cache holding one value; load may return null.
 */
package cache

interface SingleCache<T> {
    fun write(data: T)
    fun load(): T?
    fun clear()
}
