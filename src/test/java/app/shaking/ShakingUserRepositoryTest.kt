/*
 * Checks ShakingUserRepository wired to the common get and send APIs over one fake Connection,
 * which records each request and always answers the same JSON body. The parser records the text it
 * receives and returns a fixed empty list. Together they show that the response body reaches the
 * parser unchanged and that the parser's list object is what the repository hands back.
 */
package app.shaking

import app.alerts.model.User2
import app.json2.Parser
import app.network2.Connection
import app.shake.CommonGetShakingUsersApi
import app.shake.CommonSendShakingUsersApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShakingUserRepositoryTest {

    private val sent = mutableListOf<Connection.Request>()

    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            sent.add(request)
            return "[\"shaker\"]"
        }
    }

    /**
     * Compared with assertSame, so the repository must return the parser's list itself, not a new
     * one.
     */
    private val found = emptyList<User2>()
    private val parsed = mutableListOf<String>()
    private val parser = object : Parser<List<User2>> {
        override fun parse(data: String): List<User2> = found.also { parsed.add(data) }
    }

    private val repository = ShakingUserRepository(
        CommonGetShakingUsersApi(connection, parser),
        CommonSendShakingUsersApi(connection),
    )

    @Test
    fun shakingPostsForTheUserAndTheListComesFromTheServer() = runBlocking {
        repository.sendShakingUser("u7")
        val users = repository.getShakingUsers()

        // Order matters: the POST from sendShakingUser is sent before the GET for the list.
        assertEquals(
            listOf(
                Connection.RequestMethod.POST to "/users/u7/shake",
                Connection.RequestMethod.GET to "/users/shaking",
            ),
            sent.map { it.method to it.path }
        )
        assertEquals(listOf("[\"shaker\"]"), parsed)
        assertSame(found, users)
    }
}
