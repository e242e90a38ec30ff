package account

import app.auth2.SignUpApi
import app.json2.Parser
import app.parsers.LoggedUserParser
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider
import org.junit.Assert.assertNull

/** Logging out through the app's request ends the session on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendLogoutTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val loggedUser = object : Parser<app.alerts.model.LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        SignUpApi(server.connection(), zone, loggedUser, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    @Test
    fun logoutEndsTheSessionOfItsToken() = runBlocking {
        val ann = signUp("ann_1")
        CommonLogoutApi(server.connection(ann.token)).execute(LogoutApi.Input(ann.id))
        assertNull(backend.renewSession(ann.token))
    }
}
