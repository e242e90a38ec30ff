/*
 * Checks BlockUserApiImpl against a Connection that records each request and replies with an empty
 * string.
 */
package app.block

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.errors.MissingUserIdException
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class BlockUserApiTest {

    private val requests = mutableListOf<Connection.Request>()
    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            requests += request
            return ""
        }
    }

    @Test
    fun blockingAUserPostsItsIdForTheOwnUser() = runBlocking {
        BlockUserApiImpl(connection).execute(BlockUserApi.Input("me", "them"))
        // The own user's id goes into the path and the blocked user's id goes into the body.
        assertEquals("/users/me/block", requests.single().path)
        assertEquals(mapOf("userId" to "them"), requests.single().bodyFields)
    }

    @Test
    fun withoutAnOwnUserNothingIsSent() = runBlocking {
        // An empty own id is refused with MissingUserIdException before the connection is used, so
        // no request is recorded.
        assertTrue(runCatching { BlockUserApiImpl(connection).execute(BlockUserApi.Input("", "them")) }
            .exceptionOrNull() is MissingUserIdException)
        assertTrue(requests.isEmpty())
    }
}
