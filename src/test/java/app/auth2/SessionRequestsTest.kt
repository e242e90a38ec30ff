/*
 * Checks that LoginApi and SignUpApi turn their input into a request on a Connection, and turn the
 * reply into a user or the failure into a SessionException. FakeServer replaces the network: it
 * records each request and then answers through a lambda that returns a reply text or throws.
 * userParser and errorParser read that text with simple substring rules, so each test sets the
 * outcome only through what the fake returns or throws.
 */
package app.auth2

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.errors.ApiErrorException
import app.json2.Parser
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import timezone.TimeZoneProvider

@RunWith(RobolectricTestRunner::class)
class SessionRequestsTest {

    /**
     * The request is recorded before the answer runs, so a test whose answer throws can still
     * inspect what was sent.
     */
    private class FakeServer(private val answer: (Connection.Request) -> String) : Connection {
        val requests = mutableListOf<Connection.Request>()
        override suspend fun connect(request: Connection.Request): String {
            requests += request
            return answer(request)
        }
    }

    /**
     * Splits the reply at its first colon: "u1:token-1" gives id "u1" and token "token-1".
     */
    private val userParser = object : Parser<LoggedUser> {
        override fun parse(data: String) = object : LoggedUser {
            override val id = data.substringBefore(':')
            override val token = data.substringAfter(':')
        }
    }

    /**
     * Only duplicated and badCredentials can come out true, each when its key word occurs anywhere
     * in the failure text; every other flag stays false and there is no message.
     */
    private val errorParser = object : Parser<Flags> {
        override fun parse(data: String): Flags = SessionException(
            banned = false, duplicated = data.contains("usernameAlreadyTaken"), forbidden = false,
            badCredentials = data.contains("badCredentials"), validationError = false,
            usernameValidationError = false, passwordValidationError = false, emailNotRegistered = false,
            sessionMessage = null,
        )
    }

    @Test
    fun loginPostsTheCredentialsAndReturnsTheSession() = runBlocking {
        val server = FakeServer { "u1:token-1" }
        val user = LoginApi(server, userParser, errorParser).execute(LoginApi.Input("ann", "secret"))
        assertEquals("u1", user.id)
        assertEquals("token-1", user.token)
        val request = server.requests.single()
        assertEquals("/users/login", request.path)
        assertEquals(mapOf("username" to "ann", "password" to "secret"), request.bodyFields)
    }

    @Test
    fun aRefusedLoginBecomesASessionErrorWithItsFlags() = runBlocking {
        // The failure text carries the badCredentials key word that errorParser looks for.
        val server = FakeServer { throw ApiErrorException("{\"badCredentials\":true}") }
        val error = runCatching { LoginApi(server, userParser, errorParser).execute(LoginApi.Input("ann", "x")) }
            .exceptionOrNull()
        assertTrue(error is SessionException)
        assertTrue((error as SessionException).badCredentials)
    }

    @Test
    fun signUpSendsTheDeviceTimeZoneAndTheTokenOnlyWhenGiven() = runBlocking {
        val server = FakeServer { "u2:token-2" }
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "Europe/London" }
        val api = SignUpApi(server, zone, userParser, errorParser)
        // The first call has no token and the second has one, so requests[0] must hold exactly
        // three fields and requests[1] also holds the token field.
        api.execute(SignUpApi.Input("ann", "secret", null))
        api.execute(SignUpApi.Input("ann", "secret", "mod-1"))
        assertEquals("/users", server.requests[0].path)
        assertEquals(mapOf("username" to "ann", "password" to "secret", "timeZone" to "Europe/London"), server.requests[0].bodyFields)
        assertEquals("mod-1", server.requests[1].bodyFields["token"])
    }

    @Test
    fun aTakenUsernameAtSignUpBecomesASessionError() = runBlocking {
        // This is a plain RuntimeException rather than an ApiErrorException, yet sign-up is still
        // expected to turn it into a SessionException with duplicated set.
        val server = FakeServer { throw RuntimeException("{\"usernameAlreadyTaken\":true}") }
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val error = runCatching { SignUpApi(server, zone, userParser, errorParser).execute(SignUpApi.Input("ann", "x", null)) }
            .exceptionOrNull()
        assertTrue((error as SessionException).duplicated)
    }
}
