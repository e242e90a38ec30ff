/*
 * Uses a parser that always returns one fixed, empty UserPage. The test checks that the API
 * returns exactly what the parser gives, and which paths and paging parameters go out for
 * followers and following. An empty user id must fail with MissingUserIdException and send
 * nothing.
 */
package follow.usecases

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.User2
import app.alerts.model.UserPage
import app.errors.MissingUserIdException
import app.json2.Parser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class FollowListsApiTest {

    private val page = object : UserPage {
        override val users = listOf<User2>()
    }
    private val parser = object : Parser<UserPage> {
        override fun parse(data: String) = page
    }

    @Test
    fun followersAndFollowingArePagedByLastId() = runBlocking {
        val connection = RecordingConnection()

        // assertSame requires the very object the parser returned, not just an equal one.
        assertSame(page, GetSubscribersApi(connection, parser).execute(UserListApi.Input("u1", null)))
        GetSubscriptionsApi(connection, parser).execute(UserListApi.Input("u1", "u9"))

        // The destructuring expects the requests in call order: followers first, then following.
        val (followers, following) = connection.requests
        assertEquals("/users/u1/followers", followers.path)
        // A null lastId adds no parameter at all.
        assertEquals(emptyMap<String, Any>(), followers.parameters)
        assertEquals("/users/u1/following", following.path)
        assertEquals(mapOf("lastId" to "u9"), following.parameters)
    }

    @Test
    fun withoutUserIdNothingIsSent() = runBlocking {
        val connection = RecordingConnection()
        val failure = runCatching { GetSubscribersApi(connection, parser).execute(UserListApi.Input("", null)) }
        assertTrue(failure.exceptionOrNull() is MissingUserIdException)
        assertTrue(connection.requests.isEmpty())
    }
}
