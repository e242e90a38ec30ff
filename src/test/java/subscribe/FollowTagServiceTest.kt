/*
 * Checks the request FollowTagService sends through a recording connection, and that an empty user
 * id fails with MissingUserIdException before anything is sent.
 */
package subscribe

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.errors.MissingUserIdException
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class FollowTagServiceTest {

    @Test
    fun followingATagPostsTheTagAndValue() = runBlocking {
        val connection = RecordingConnection()
        FollowTagService(connection).execute(FollowTagApi.Input("me", "art", false))

        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.POST, request.method)
        assertEquals("/users/me/followTag", request.path)
        // The user id goes into the path, while the tag and the boolean value travel as body
        // fields.
        assertEquals(mapOf("tag" to "art", "value" to false), request.bodyFields)
    }

    @Test
    fun withoutOwnUserIdNothingIsSent() = runBlocking {
        val connection = RecordingConnection()
        // runCatching keeps the thrown exception, so the test can check both its type and that no
        // request was recorded.
        val failure = runCatching { FollowTagService(connection).execute(FollowTagApi.Input("", "art", true)) }
            .exceptionOrNull()
        assertTrue(failure is MissingUserIdException)
        assertTrue(connection.requests.isEmpty())
    }
}
