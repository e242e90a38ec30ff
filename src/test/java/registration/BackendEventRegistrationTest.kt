package registration

import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.errors.ApiErrorException
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import app.requests.EventQuery
import backend.Backend
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventListParser
import groups.CommonGroupEventsApi
import groups.GroupEventsApi
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** Registering for a group's event through the app's request, then reading the group's events, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendEventRegistrationTest {

    private var now = System.currentTimeMillis()
    private val day = 24 * 60 * 60 * 1000L
    private val backend = Backend(clock = { now }, sessionLifetimeMillis = 10 * day)

    private fun connection(token: String? = null): Connection = KtorConnection(
        Dispatchers.IO, ServiceEndpoint.Api(),
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val loggedUser = object : Parser<app.alerts.model.LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        SignUpApi(connection(), zone, loggedUser, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    @Before
    fun start() {
        backend.start()
        System.setProperty("app.backend", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.backend")
        backend.close()
    }

    @Test
    fun onlyMembersRegisterAndTheGroupsEventsShowIt() = runBlocking {
        val ann = signUp("ann_1")
        val bob = signUp("bob_2")
        now += 2 * day
        val group = backend.call("POST", "/communities", ann.token, JsonObject(mapOf("name" to JsonPrimitive("jamclub"), "category" to JsonPrimitive("music"))))
            .jsonObject["community"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val event = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf(
            "text" to JsonPrimitive("jam"), "title" to JsonPrimitive("Jam"), "communityId" to JsonPrimitive(group),
            "eventTimestamp" to JsonPrimitive((now + day).toString()),
        ))).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val register = CommonRegisterForEventApi(connection(bob.token))

        val refused = runCatching { register.execute(EventQuery.Input(bob.id, event)) }.exceptionOrNull()
        assertTrue(refused.toString(), refused is ApiErrorException)
        backend.call("POST", "/users/${bob.id}/communities", bob.token, JsonObject(mapOf("communityIds" to JsonArray(listOf(JsonPrimitive(group))))))
        register.execute(EventQuery.Input(bob.id, event))

        val events = object : Parser<app.alerts.model.PollList> { override fun parse(data: String) = JamEventListParser().parse(data) }
        val list = CommonGroupEventsApi(connection(bob.token), events).execute(GroupEventsApi.Input(bob.id, group)).events
        assertEquals(listOf(event to true), list.map { it.id to it.isRegistered })
    }
}
