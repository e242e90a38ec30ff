/*
 * Backs the key-value store repository with three API calls. Setting a pair posts it with public
 * scope, and graduated users get collectNonPersonalData as the permission. If the server rejects
 * it because the value exists with another scope or permission, the put call replaces the value;
 * any other session error is rethrown. Reading returns one user's store map.
 */
package keyvaluestore

import app.auth2.SessionException
import app.keyvalue.api.GetKeyValueStoreApi
import app.keyvalue.api.PostKeyValuePairApi
import app.keyvalue.api.PutKeyValuePairApi

class CommonKeyValueStoreRepository(
    private val getKeyValueStoreApi: GetKeyValueStoreApi,
    private val postKeyValuePairApi: PostKeyValuePairApi,
    private val putKeyValuePairApi: PutKeyValuePairApi
): KeyValueStoreRepository {
    override suspend fun setKeyValuePair(userId: String, key: String, value: String, permission: String, isGraduated: Boolean) {
        try {
            postKeyValuePairApi.execute(
                PostKeyValuePairApi.Input(userId, key, value, "public", if(isGraduated) "collectNonPersonalData" else permission)
            )
        } catch (e: SessionException) {
            // An existing pair with another scope or permission is updated instead
            if(e.sessionMessage == "Value already exists with different scope and/or permission")
                putKeyValuePair(userId, key, value)
            else throw e
        }
    }

    override suspend fun getKeyValueStore(userId: String) : Map<String, String> {
        val response = getKeyValueStoreApi.execute(GetKeyValueStoreApi.GetInput(userId))
        return response.storeValues
    }

    /**
     * Sends no scope or permission, unlike the post call.
     */
    suspend fun putKeyValuePair(userId: String, key: String, value: String) {
        putKeyValuePairApi.execute(
            PutKeyValuePairApi.Input(userId, key, value)
        )
    }

    companion object
}
