/*
 * Runs the vote request against a connection that only records what it is asked to send. One test
 * checks the method, path and body fields of a vote by user "me". The other checks that an empty
 * user id fails with MissingUserIdException and that no request is recorded.
 */
package vote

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
class VoteFeedItemApiImplTest {

    @Test
    fun voteIsPostedForTheOwnUser() = runBlocking {
        val connection = RecordingConnection()
        VoteFeedItemApiImpl(connection).execute(VoteFeedItemApi.VoteFeedItemInput("item1", "me", true))

        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.POST, request.method)
        // The user id from the input is placed in the path.
        assertEquals("/users/me/voteFeedItem", request.path)
        assertEquals(mapOf("feedItemId" to "item1", "value" to true), request.bodyFields)
    }

    @Test
    fun withoutOwnUserIdNothingIsSent() = runBlocking {
        val connection = RecordingConnection()
        // runCatching keeps the failure as a value, so the test can check its type and still check
        // that the connection stayed empty.
        val failure = runCatching {
            VoteFeedItemApiImpl(connection).execute(VoteFeedItemApi.VoteFeedItemInput("item1", "", true))
        }.exceptionOrNull()
        assertTrue(failure is MissingUserIdException)
        assertTrue(connection.requests.isEmpty())
    }
}
