package app.auth2

import app.alerts.model.Flags
import app.errors.ApiErrorException
import app.json.JsonMapConverter
import app.json2.Parser
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import app.parsers.StringMapParser
import app.sticker.UnlockCodesApiImpl
import backend.Backend
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** Sign-up, login and sessions against the backend stand-in, through KtorConnection and the app's parsers. */
@RunWith(RobolectricTestRunner::class)
class BackendSessionTest {

    /** The app's LoggedUserParser, as RepositoryFactory hands it out (as Parser<LoggedUser>). */
    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }

    private var now = 1_700_000_000_000L
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 60_000L))
    private val backend = server.backend

    /** The session error flags as the error body carries them (the app's SessionErrorParser is not built yet). */
    private val flags = object : Parser<Flags> {
        override fun parse(data: String): Flags {
            val body = Json.parseToJsonElement(data).jsonObject
            fun flag(key: String) = body[key]?.jsonPrimitive?.booleanOrNull == true
            return SessionException(
                flag("banned"), flag("usernameAlreadyTaken"), flag("usernameForbidden"), flag("badCredentials"),
                flag("validationError"), flag("usernameValidationError"), flag("passwordValidationError"),
                flag("emailNotRegistered"), null,
            )
        }
    }
    private val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "Europe/London" }

    @Test
    fun signUpThenLoginGiveTheSameAccountWithNewSessions() = runBlocking {
        val signedUp = SignUpApi(server.connection(), zone, loggedUser, flags).execute(SignUpApi.Input("ann_1", "secret", null))
        val loggedIn = LoginApi(server.connection(), loggedUser, flags).execute(LoginApi.Input("ann_1", "secret"))
        assertEquals(signedUp.id, loggedIn.id)
        assertNotEquals(signedUp.token, loggedIn.token)
    }

    @Test
    fun badCredentialsAndATakenUsernameBecomeSessionErrors() = runBlocking {
        SignUpApi(server.connection(), zone, loggedUser, flags).execute(SignUpApi.Input("ann_1", "secret", null))
        val login = runCatching { LoginApi(server.connection(), loggedUser, flags).execute(LoginApi.Input("ann_1", "wrong")) }
        assertTrue((login.exceptionOrNull() as SessionException).badCredentials)
        val again = runCatching { SignUpApi(server.connection(), zone, loggedUser, flags).execute(SignUpApi.Input("ANN_1", "other", null)) }
        assertTrue((again.exceptionOrNull() as SessionException).duplicated)
    }

    @Test
    fun anExpiredSessionIsRefused() = runBlocking {
        val user = SignUpApi(server.connection(), zone, loggedUser, flags).execute(SignUpApi.Input("bob_2", "secret", null))
        val codes = UnlockCodesApiImpl(server.connection(user.token), StringMapParser(JsonMapConverter()))
        assertEquals("open-sesame", codes.execute(Unit)["secret"])
        now += 61_000L
        val refused = runCatching { codes.execute(Unit) }.exceptionOrNull()
        assertTrue(refused is ApiErrorException)
        assertTrue((refused as ApiErrorException).errorBody.contains("session expired"))
    }
}
