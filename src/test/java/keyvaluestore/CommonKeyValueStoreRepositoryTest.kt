/*
 * Checks a user's key-value store end to end against the backend test rule. Each test signs users
 * up and builds a repository from three request objects that share one user's token. It writes
 * pairs through that repository and then reads the whole store back as a map. The first test
 * writes one pair through the post request and one through the put request. The second has one
 * user write into another user's store and expects a SessionException, with the owner's store
 * still empty.
 */
package keyvaluestore

import app.alerts.model.Flags
import app.auth2.SessionException
import app.json2.Parser
import app.keyvalue.api.CommonGetKeyValueStoreApi
import app.keyvalue.api.CommonPostKeyValuePairApi
import app.keyvalue.api.CommonPutKeyValuePairApi
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.KeyValueStoreParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's key-value store, written and read through the repository and the app's requests against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonKeyValueStoreRepositoryTest {

    /**
     * A JUnit rule must be reachable as a public getter, so the annotation targets the getter.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend

    // The error body's message, with no flag set (the app's SessionErrorParser is not built yet).
    private val sessionErrors = object : Parser<Flags> {
        override fun parse(data: String): Flags = object : Flags {
            override val banned = false
            override val duplicated = false
            override val forbidden = false
            override val badCredentials = false
            override val validationError = false
            override val usernameValidationError = false
            override val passwordValidationError = false
            override val emailNotRegistered = false
            override val sessionMessage = data
        }
    }

    /**
     * Each request gets its own connection from server.connection with the same token, so every
     * call acts as that user. Of the three requests, only the post request is given sessionErrors.
     */
    private fun repository(token: String) = CommonKeyValueStoreRepository(
        CommonGetKeyValueStoreApi(server.connection(token), KeyValueStoreParser()),
        CommonPostKeyValuePairApi(server.connection(token), sessionErrors),
        CommonPutKeyValuePairApi(server.connection(token)),
    )

    @Test
    fun aStoredPairIsReadBack() = runBlocking {
        val ann = server.signUp("ann_1")
        val repository = repository(ann.token)

        repository.setKeyValuePair(ann.id, "theme", "dark", "collectPersonalData", isGraduated = false)
        repository.putKeyValuePair(ann.id, "unlockCode", "1234")

        // Both keys appear in one map, so the pair written by setKeyValuePair and the pair written
        // by putKeyValuePair land in the same store that getKeyValueStore reads.
        assertEquals(mapOf("theme" to "dark", "unlockCode" to "1234"), repository.getKeyValueStore(ann.id))
    }

    @Test
    fun aRefusedWriteReachesTheCaller() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_1")

        // runCatching turns the thrown exception into a value, so the test can check its type and
        // then go on to read the store.
        val failure = runCatching {
            repository(bob.token).setKeyValuePair(ann.id, "theme", "dark", "collectPersonalData", isGraduated = false)
        }.exceptionOrNull()

        assertTrue(failure is SessionException)
        // Reading with ann's own token shows the refused write left no pair behind.
        assertEquals(emptyMap<String, String>(), repository(ann.token).getKeyValueStore(ann.id))
    }
}
