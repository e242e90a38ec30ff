/*
 * Drives the app's Thrift client from AppConfig against an in-process Backend that BackendRule
 * starts with Thrift enabled. Accounts are created through the rule, and their tokens are then
 * used on the Thrift side. The first test renews a session and follows and unfollows through the
 * renewed token. The second likes, comments on, reads and deletes a post, checking results with
 * REST calls on the same Backend. Time comes from a settable clock, and sessions last sixty
 * seconds.
 */
package config

import backend.Backend
import backend.BackendRule
import com.jalromex.jellychat.ClientDetails
import com.jalromex.jellychat.FeedItem
import com.jalromex.jellychat.FeedItemId
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.jalromex.jellychat.RenewSessionResponse
import com.jalromex.jellychat.ServiceException
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.UserId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Thrift connection (AppConfig) against the Thrift stand-in, sharing accounts and sessions with the REST side. */
@RunWith(RobolectricTestRunner::class)
class ThriftBackendClientTest {

    /**
     * Read by the Backend's clock lambda on each call. Nothing here changes it, so every call sees
     * the same instant, well inside the 60_000 ms session lifetime.
     */
    private var now = 1_700_000_000_000L
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 60_000L), withThrift = true)
    private val backend = server.backend
    /**
     * Built lazily, on first use inside a test or in stop(), so construction waits until the rule
     * has set up the backend.
     */
    private val config by lazy { AppConfig() }

    /**
     * Sends the old token inside ClientDetails and reads the new token through getFieldValue, the
     * generic field accessor of Thrift structs.
     */
    private fun renew(token: String) =
        (config.client.renewSession(details(token)).getFieldValue(RenewSessionResponse._Fields.SESSION_TOKEN) as SessionToken).token

    /**
     * Wraps a raw token string in the ClientDetails that every client call takes.
     */
    private fun details(token: String) = ClientDetails().setSessionToken(SessionToken(token))

    @After
    fun stop() = config.closeConnection()

    @Test
    fun aRestSessionIsRenewedAndUsedForTheCurrentUserAndFollows() {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        val client = config.client
        val renewed = renew(ann.token)
        // Renewal issues a different token, and the current-user call below is made with the new
        // token.
        assertNotEquals(ann.token, renewed)
        assertEquals("ann_1", client.getCurrentUser(SessionToken(renewed), details(renewed)).user.name)

        // Follow then stats gives bob a follower count of 1, and unfollow brings it back to 0. The
        // strings "e1" and "e2" are passed through unchanged.
        client.followUser(SessionToken(renewed), UserId().setValue(bob.id), "e1", details(renewed))
        assertEquals(1, client.getUserStats(SessionToken(renewed), UserId().setValue(bob.id), details(renewed)).followersCount)
        client.unfollowUser(SessionToken(renewed), UserId().setValue(bob.id), "e2", details(renewed))
        assertEquals(0, client.getUserStats(SessionToken(renewed), UserId().setValue(bob.id), details(renewed)).followersCount)
    }

    @Test
    fun likesAndDeletesOfFeedItemsReachTheSharedStore() {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        // a post made on the same store (the app's PostToFeedApi is not built yet)
        val post = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        // Looks the post up by id over REST and returns each found item's like count. An empty
        // list means the lookup found no item, which is what the final assertion expects after
        // deletion.
        fun likes() = backend.call("POST", "/feedItems/lookUp", ann.token, JsonObject(mapOf("ids" to JsonArray(listOf(JsonPrimitive(post))))))
            .jsonObject["feedItems"]!!.jsonArray.map { it.jsonObject["likeCount"]!!.jsonPrimitive.int }

        val client = config.client
        client.toggleFeedItemLiked(SessionToken(bob.token), FeedItemId(post), true, details(bob.token))
        assertEquals(listOf(1), likes())
        // The comment is made over REST and then seen through Thrift as a COMMENT_COUNT of 1. The
        // count is read with the generic accessor, which boxes it as a Long.
        backend.call("POST", "/users/${bob.id}/comment", bob.token, JsonObject(mapOf("feedItemId" to JsonPrimitive(post), "text" to JsonPrimitive("hey"))))
        val read = client.getFeedItem(SessionToken(ann.token), FeedItemId(post), details(ann.token)).feedItem
        assertEquals(1L, read.getFieldValue(FeedItem._Fields.COMMENT_COUNT))
        // runCatching keeps the thrown exception. The cast then requires it to be a
        // ServiceException with its badRequest field set, because bob is not the post's owner.
        val notHers = runCatching { client.deleteMyFeedItem(details(bob.token), FeedItemId(post)) }.exceptionOrNull()
        assertTrue((notHers as ServiceException).isSetBadRequest)
        client.deleteMyFeedItem(details(ann.token), FeedItemId(post))
        assertEquals(emptyList<Int>(), likes())
    }
}
