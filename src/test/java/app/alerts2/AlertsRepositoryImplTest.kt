/*
 * Checks AlertsRepositoryImpl over the BackendRule server. It fetches a user's alerts and attaches
 * to each one the user or feed item it refers to, using the by-ids user and feed item APIs on the
 * same token. The first test gives ann two alerts: bob following her and bob liking her post. It
 * checks the attached data by type. The second test checks that a new user gets none.
 */
package app.alerts2

import app.alerts.model.TitledFeedItem
import app.alerts.model.UserItem
import app.alerts4.CommonGetAlertsApi
import app.followuser.FollowUserApi
import app.followuser.FollowUserUseCase
import app.user.api.GetFeedItemsByIdsApiImpl
import app.user.api.GetUsersByIdsApiImpl
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UsersResultParser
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

/** The alerts inbox's repository over the backend stand-in: each alert gets its user or feed item attached. */
@RunWith(RobolectricTestRunner::class)
class AlertsRepositoryImplTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    /**
     * A new repository for each call, with all three APIs on the given user's token.
     */
    private fun repository(token: String) = AlertsRepositoryImpl(
        CommonGetAlertsApi(server.connection(token), AlertWrapperParser()),
        GetFeedItemsByIdsApiImpl(server.connection(token), FeedWrapperParser()),
        GetUsersByIdsApiImpl(server.connection(token), UsersResultParser()),
    )

    @Test
    fun alertsCarryTheFollowerAndTheLikedPost() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        // The post is made straight on the backend, and its id is read from the feedItem object in
        // the reply.
        val post = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        FollowUserApi(server.connection(bob.token)).execute(FollowUserUseCase.Input(bob.id, ann.id, true))
        // bob acts on ann's content, so both alerts land in ann's inbox.
        LikeFeedItemWithIdAuthApi(server.connection(bob.token)).execute(LikeFeedItemUseCase.Input(post, bob.id, true))

        // null is passed as the last id, the form a first-page request takes.
        val alerts = repository(ann.token).getAlerts(ann.id, null)

        assertEquals(2, alerts.size)
        // The follow alert is the one whose data is a UserItem but not a TitledFeedItem, and it
        // carries bob.
        val follow = alerts.map { it.data }.single { it is UserItem && it !is TitledFeedItem } as UserItem
        assertEquals(bob.id, follow.user?.id)
        // The like alert's data is a TitledFeedItem that holds ann's post.
        val like = alerts.mapNotNull { it.data as? TitledFeedItem }.single()
        assertEquals(post, like.feedItem?.id)
    }

    @Test
    fun noAlertsGiveAnEmptyInbox() = runBlocking {
        val ann = server.signUp("ann_1")
        // A user nobody has acted on gets an empty list rather than an error.
        assertTrue(repository(ann.token).getAlerts(ann.id, null).isEmpty())
    }
}
