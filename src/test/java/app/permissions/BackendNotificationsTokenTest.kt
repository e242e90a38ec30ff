package app.permissions

import app.auth2.SignUpApi
import app.errors.MissingUserIdException
import app.json2.Parser
import app.notifications2.SubscribeNotificationsTokenApiImpl
import app.notifications2.UnsubscribeNotificationsTokenApiImpl
import app.parsers.LoggedUserParser
import app.platform2.Platform
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** Push token subscribe and unsubscribe through NotificationsTokenRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendNotificationsTokenTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val users = object : Parser<app.alerts.model.LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        SignUpApi(server.connection(), zone, users, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    private fun repository(token: String?) = server.connection(token).let {
        NotificationsTokenRepository(SubscribeNotificationsTokenApiImpl(it), UnsubscribeNotificationsTokenApiImpl(it))
    }

    @Test
    fun ownTokenSubscribesAndUnsubscribesButNotForAnotherUser() = runBlocking {
        val ann = signUp("ann_1")
        val bob = signUp("bob_2")
        val tokens = repository(ann.token)

        tokens.subscribe(ann.id, "push-token-1", Platform.android)
        tokens.unsubscribe(ann.id, "push-token-1")

        assertNotNull(runCatching { tokens.subscribe(bob.id, "push-token-1", Platform.android) }.exceptionOrNull())
    }

    @Test
    fun emptyUserIdIsRejectedBeforeAnyRequest() = runBlocking {
        val failure = runCatching { repository(null).subscribe("", "push-token-1", Platform.android) }.exceptionOrNull()
        assertTrue(failure is MissingUserIdException)
    }
}
