/*
 * Declares suspending calls that write one pair and read a user's whole store.
 */
package keyvaluestore

interface KeyValueStoreRepository {
    suspend fun setKeyValuePair(userId: String, key: String, value: String, permission: String, isGraduated: Boolean)
    suspend fun getKeyValueStore(userId: String): Map<String, String>
}
