/*
 * Sends a like and a delete through a RecordingConnection and checks the path and body fields of
 * the single request each one makes. It also checks that an empty user id makes both calls raise
 * MissingUserIdException before anything is sent.
 */
package feeditem

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.errors.MissingUserIdException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class FeedItemActionsApiTest {

    @Test
    fun likeIsPostedForTheOwnUser() = runBlocking {
        val connection = RecordingConnection()
        // The Input arguments are item id, then user id, then the like value.
        LikeFeedItemWithIdAuthApi(connection).execute(LikeFeedItemUseCase.Input("item1", "me", true))

        val request = connection.requests.single()
        assertEquals("/users/me/likeFeedItem", request.path)
        assertEquals(mapOf("feedItemId" to "item1", "value" to true), request.bodyFields)
    }

    @Test
    fun deleteSendsTheItemInTheBody() = runBlocking {
        val connection = RecordingConnection()
        // The delete Input takes the user id first, then the item id, which is the reverse of the
        // like Input.
        CommonDeleteFeedItemApi(connection).execute(DeleteFeedItemUseCase.Input("me", "item1"))

        val request = connection.requests.single()
        assertEquals("/users/me/deleteFeedItem", request.path)
        assertEquals(mapOf("feedItemId" to "item1"), request.bodyFields)
    }

    @Test
    fun withoutUserIdNothingIsSent() = runBlocking {
        val connection = RecordingConnection()
        // runCatching keeps the first failure from skipping the second call.
        val like = runCatching { LikeFeedItemWithIdAuthApi(connection).execute(LikeFeedItemUseCase.Input("item1", "", true)) }
        val delete = runCatching { CommonDeleteFeedItemApi(connection).execute(DeleteFeedItemUseCase.Input("", "item1")) }
        assertTrue(like.exceptionOrNull() is MissingUserIdException)
        assertTrue(delete.exceptionOrNull() is MissingUserIdException)
        // The empty request list shows that both checks run before the connection is used.
        assertTrue(connection.requests.isEmpty())
    }
}
