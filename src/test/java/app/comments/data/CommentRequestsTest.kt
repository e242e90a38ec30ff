/*
 * Checks the requests the comment APIs build by giving them a Connection that keeps each request
 * and answers every one with the same fixed string. Each test calls one API's execute. It then
 * reads the method, path and body of the single request kept, or checks that none was kept at all.
 */
package app.comments.data

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.StringList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class CommentRequestsTest {

    /**
     * Requests are kept in the order they arrive, and every request gets back the same response
     * string.
     */
    private class RecordingConnection(private val response: String = "") : Connection {
        val requests = mutableListOf<Connection.Request>()
        override suspend fun connect(request: Connection.Request): String {
            requests += request
            return response
        }
    }

    @Test
    fun deletingACommentPostsItsIdForTheUser() = runBlocking {
        val connection = RecordingConnection()
        // The user id u1 goes into the path and the comment id c9 into the request's body fields.
        DeleteCommentApiImpl(connection).execute(DeleteCommentApi.Input("u1", "c9"))
        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.POST, request.method)
        assertEquals("/users/u1/deleteComment", request.path)
        assertEquals(mapOf("commentId" to "c9"), request.bodyFields)
    }

    @Test
    fun likingACommentSendsItsBodyAsJson() = runBlocking {
        val connection = RecordingConnection()
        // This body is checked as JSON text rather than as fields, by looking for the commentId
        // pair inside it.
        LikeCommentApiImpl(connection).execute(LikeCommentApi.Input("u1", LikeCommentApi.Input.Body("f1", "c9", true)))
        val request = connection.requests.single()
        assertEquals("/users/u1/likeComment", request.path)
        assertTrue(request.body!!.contains("\"commentId\":\"c9\""))
    }

    @Test
    fun commentActionsWithoutAUserSendNothing() = runBlocking {
        val connection = RecordingConnection()
        // With a blank user id, execute throws MissingUserIdException before any request reaches
        // the connection.
        val error = runCatching { DeleteCommentApiImpl(connection).execute(DeleteCommentApi.Input("", "c9")) }
            .exceptionOrNull()
        assertTrue(error is MissingUserIdException)
        assertTrue(connection.requests.isEmpty())
    }

    @Test
    fun cannedSuggestionsComeFromTheConfig() = runBlocking {
        // This parser strips the outer brackets, splits on commas and trims the quotes, so
        // ["Nice!","Wow"] becomes Nice! and Wow in that order.
        val connection = RecordingConnection("[\"Nice!\",\"Wow\"]")
        val parser = object : Parser<StringList> {
            override fun parse(data: String) = object : StringList {
                override fun suggestions() = data.removeSurrounding("[", "]").split(",").map { it.trim('"') }
            }
        }
        assertEquals(listOf("Nice!", "Wow"), CommentSuggestionsApiImpl(connection, parser).execute(Unit))
        // The single kept request shows that the suggestions were read from this config path and
        // that no other call was made.
        assertEquals("/config/JWMSuggestions", connection.requests.single().path)
    }
}
