/*
 * Tests the block list against the backend run by BackendRule. Two users sign up. One blocks the
 * other through a raw backend call, then reads the list with CommonBlockedUsersApi and removes the
 * entry with CommonUnblockUserApi. A second read confirms the list is empty.
 */
package blocklist

import app.json2.Parser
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
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UsersResultParser

/** The block list on the backend stand-in, read and changed through the app's requests. */
@RunWith(RobolectricTestRunner::class)
class BackendBlockListTest {

    /**
     * The JUnit rule supplies the backend, sign-up and authenticated connections for each test.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun blockedUsersAreListedUntilUnblocked() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        // The block is sent straight to the backend with ann's token, skipping any app API class,
        // and names bob as the user to block.
        backend.call("POST", "/users/${ann.id}/block", ann.token, JsonObject(mapOf("userId" to JsonPrimitive(bob.id))))
        // Adapts UsersResultParser to the app's Parser interface so the blocked-users API can
        // decode pages.
        val users = object : Parser<app.alerts.model.UserPage> { override fun parse(data: String) = UsersResultParser().parse(data) }
        val blocked = CommonBlockedUsersApi(server.connection(ann.token), users)

        // The first read is expected to list only bob's id.
        assertEquals(listOf(bob.id), blocked.execute(BlockedUsersApi.Input(ann.id)).users.map { it.id })
        // Unblocking goes through the app's own request class, so the second read checks its
        // effect on the backend.
        CommonUnblockUserApi(server.connection(ann.token)).execute(UnblockUserApi.Input(ann.id, bob.id))
        assertEquals(emptyList<String>(), blocked.execute(BlockedUsersApi.Input(ann.id)).users.map { it.id })
    }
}
