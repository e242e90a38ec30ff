package app.alerts4

import app.followuser.FollowUserUseCase
import app.followuser.FollowUserApi
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertCountParser
import feeditem.LikeFeedItemUseCase
import feeditem.LikeFeedItemWithIdAuthApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Alerts made by follows and likes, counted by the backend stand-in and read through the app's alert count request and parser. */
@RunWith(RobolectricTestRunner::class)
class BackendAlertsTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun followsAndLikesOfOthersAreCountedSinceTheLastAlertSeen() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        // a post made on the same store (the app's PostToFeedApi is not built yet)
        val post = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val count = CommonAlertCountApi(server.connection(ann.token), AlertCountParser())

        FollowUserApi(server.connection(bob.token)).execute(FollowUserUseCase.Input(bob.id, ann.id, true))
        LikeFeedItemWithIdAuthApi(server.connection(bob.token)).execute(LikeFeedItemUseCase.Input(post, bob.id, true))
        LikeFeedItemWithIdAuthApi(server.connection(ann.token)).execute(LikeFeedItemUseCase.Input(post, ann.id, true))
        assertEquals(2L, count.execute(AlertCountApi.Input(ann.id, null)).count)
        assertEquals(0L, CommonAlertCountApi(server.connection(bob.token), AlertCountParser()).execute(AlertCountApi.Input(bob.id, null)).count)
        val notHis = runCatching { count.execute(AlertCountApi.Input(bob.id, null)) }.exceptionOrNull()
        assertTrue(notHis is app.errors.ApiErrorException)
    }
}
