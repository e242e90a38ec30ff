/*
 * Stores items per ID, fetched one at a time or all for an ID.
 */
package cache

interface IdentifiedCache<ID, T> {
    fun remove(key: String)
    fun get(identifier: String): T?
    fun getAll(id: ID): List<T>
    fun put(id: ID, data: T)
}
