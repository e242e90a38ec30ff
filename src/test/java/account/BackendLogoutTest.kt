/*
 * Signs a user up on the backend run by BackendRule and sends the logout request over a connection
 * that carries that user's token. It then checks that the backend no longer renews a session for
 * that token.
 */
package account

import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertNull

/** Logging out through the app's request ends the session on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendLogoutTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun logoutEndsTheSessionOfItsToken() = runBlocking {
        val ann = server.signUp("ann_1")
        // The connection must carry the token of the user being logged out; the input passes only
        // that user's id.
        CommonLogoutApi(server.connection(ann.token)).execute(LogoutApi.Input(ann.id))
        // A null result from renewSession means the session for this token no longer exists.
        assertNull(backend.renewSession(ann.token))
    }
}
