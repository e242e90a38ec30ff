/*
 * Checks three cases: a user can add and remove a push token for their own id, the server refuses
 * a subscribe for another user's id, and an empty user id fails before any request is sent. Each
 * test signs users up through the rule. It then builds a repository whose subscribe and
 * unsubscribe APIs share one connection for the given session token.
 */
package app.permissions

import app.errors.ApiErrorException
import app.errors.MissingUserIdException
import app.notifications2.SubscribeNotificationsTokenApiImpl
import app.notifications2.UnsubscribeNotificationsTokenApiImpl
import app.platform2.Platform
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push token subscribe and unsubscribe through NotificationsTokenRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendNotificationsTokenTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    /**
     * A null token gives a connection with no session.
     */
    private fun repository(token: String?) = server.connection(token).let {
        NotificationsTokenRepository(SubscribeNotificationsTokenApiImpl(it), UnsubscribeNotificationsTokenApiImpl(it))
    }

    @Test
    fun ownTokenSubscribesAndUnsubscribesButNotForAnotherUser() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        val tokens = repository(ann.token)

        tokens.subscribe(ann.id, "push-token-1", Platform.android)
        tokens.unsubscribe(ann.id, "push-token-1")

        // The connection still carries ann's token, so a subscribe for bob's id must fail as an
        // ApiErrorException whose body holds the refusal text; any other exception type fails the
        // test at the cast.
        val refused = runCatching { tokens.subscribe(bob.id, "push-token-1", Platform.android) }.exceptionOrNull()
        assertTrue((refused as ApiErrorException).errorBody.contains("not your account"))
    }

    @Test
    fun emptyUserIdIsRejectedBeforeAnyRequest() = runBlocking {
        // No one signs up and the token is null, so the MissingUserIdException has to come from
        // the repository's own check on the empty id.
        val failure = runCatching { repository(null).subscribe("", "push-token-1", Platform.android) }.exceptionOrNull()
        assertTrue(failure is MissingUserIdException)
    }
}
