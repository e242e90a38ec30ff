/*
 * Runs against the Backend with an adjustable clock and a ten-day session lifetime. Ann creates a
 * community and posts an event dated one day ahead. Bob's register request is refused until he
 * joins the community, after which the group's event list, as parsed for bob, shows the event as
 * registered. Setup goes straight through backend.call with JSON bodies. Registering and listing
 * go through the app's request classes on a connection with bob's token.
 */
package registration

import app.errors.ApiErrorException
import app.json2.Parser
import app.requests.EventQuery
import backend.Backend
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventListParser
import groups.CommonGroupEventsApi
import groups.GroupEventsApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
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

/** Registering for a group's event through the app's request, then reading the group's events, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendEventRegistrationTest {

    /**
     * The backend's clock lambda reads this field, so raising it moves backend time without
     * waiting.
     */
    private var now = System.currentTimeMillis()
    private val day = 24 * 60 * 60 * 1000L
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 10 * day))
    private val backend = server.backend

    @Test
    fun onlyMembersRegisterAndTheGroupsEventsShowIt() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        // Two days on is still inside the ten-day session lifetime set above.
        now += 2 * day
        val group = backend.call("POST", "/communities", ann.token, JsonObject(mapOf("name" to JsonPrimitive("jamclub"), "category" to JsonPrimitive("music"))))
            .jsonObject["id"]!!.jsonPrimitive.content
        // The event is posted into the community with a timestamp one day after now, sent as a
        // string of milliseconds.
        val event = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf(
            "text" to JsonPrimitive("jam"), "title" to JsonPrimitive("Jam"), "communityId" to JsonPrimitive(group),
            "eventTimestamp" to JsonPrimitive((now + day).toString()),
        ))).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val register = CommonRegisterForEventApi(server.connection(bob.token))

        val refused = runCatching { register.execute(EventQuery.Input(bob.id, event)) }.exceptionOrNull()
        // Passing refused.toString() as the message shows what was actually thrown if the check
        // fails.
        assertTrue(refused.toString(), refused is ApiErrorException)
        // Bob joins the community, so the same request made again succeeds.
        backend.call("POST", "/users/${bob.id}/communities", bob.token, JsonObject(mapOf("communityIds" to JsonArray(listOf(JsonPrimitive(group))))))
        register.execute(EventQuery.Input(bob.id, event))

        // Wraps JamEventListParser as a Parser<PollList> for the group events request.
        val events = object : Parser<app.alerts.model.PollList> { override fun parse(data: String) = JamEventListParser().parse(data) }
        val list = CommonGroupEventsApi(server.connection(bob.token), events).execute(GroupEventsApi.Input(bob.id, group)).events
        // Exactly one event comes back, with the posted id, and it is marked as registered.
        assertEquals(listOf(event to true), list.map { it.id to it.isRegistered })
    }
}
