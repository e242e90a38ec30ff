/*
 * Exercises GetFeedItemByIdApi against a BackendRule server. Two users sign up, one posts, the
 * other rejams that post, and the rejam is fetched and parsed with FeedItemWithUserParser. The
 * checks confirm that the parsed item carries its poster, and that the nested rejam carries the
 * original text and the original author.
 */
package feeditem

import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemWithUserParser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The post screen's load (GET /feedItems/{id}) answered by the stand-in, read through the app's request and parser. */
@RunWith(RobolectricTestRunner::class)
class BackendFeedItemByIdTest {

    @get:Rule val server = BackendRule()

    @Test
    fun aRejamComesWithItsAuthorAndTheOriginalsAuthor() = runBlocking {
        val bob = server.signUp("bob_1")
        val ann = server.signUp("ann_1")
        // The new post's id is read from feedItem.id in the response, and !! fails the test if
        // either field is missing.
        val original = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "first") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val rejam = server.backend.call("POST", "users/${ann.id}/rejam", ann.token, buildJsonObject { put("feedItemId", original) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content

        // Fetched with ann's token; ann is the user who posted the rejam.
        val item = GetFeedItemByIdApi(server.connection(ann.token), FeedItemWithUserParser())
            .execute(GetFeedItemByIdUseCase.GetFeedItemByIdInput(rejam))

        assertEquals(rejam, item.id)
        assertEquals("ann_1", item.user?.name)
        assertEquals("first", item.rejam?.text)
        assertEquals("bob_1", item.rejam?.user?.name)
    }
}
