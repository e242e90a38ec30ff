package config

import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.json2.Parser
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import backend.Backend
import backend.ThriftBackend
import com.jalromex.jellychat.ClientDetails
import com.jalromex.jellychat.FeedItemId
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.jalromex.jellychat.RenewSessionResponse
import com.jalromex.jellychat.ServiceException
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.UserId
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.thrift.TApplicationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** The app's Thrift connection (AppConfig) against the Thrift stand-in, sharing accounts and sessions with the REST side. */
@RunWith(RobolectricTestRunner::class)
class ThriftBackendClientTest {

    /** The app's LoggedUserParser, as RepositoryFactory hands it out (as Parser<LoggedUser>). */
    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }

    private var now = 1_700_000_000_000L
    private val backend = Backend(clock = { now }, sessionLifetimeMillis = 60_000L)
    private val thrift = ThriftBackend(backend)
    private val config by lazy { AppConfig() }

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        SignUpApi(connection, zone, loggedUser, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    private fun renew(token: String) =
        (config.client.renewSession(details(token)).getFieldValue(RenewSessionResponse._Fields.SESSION_TOKEN) as SessionToken).token

    private fun details(token: String) = ClientDetails().setSessionToken(SessionToken(token))

    @Before
    fun start() {
        backend.start()
        thrift.start()
        System.setProperty("app.backend", backend.url)
        System.setProperty("app.thrift.host", "127.0.0.1")
        System.setProperty("app.thrift.port", thrift.port.toString())
    }

    @After
    fun stop() {
        config.closeConnection()
        listOf("app.backend", "app.thrift.host", "app.thrift.port").forEach(System::clearProperty)
        thrift.close()
        backend.close()
    }

    @Test
    fun aRestSessionIsRenewedAndUsedForTheCurrentUserAndFollows() {
        val ann = signUp("ann_1")
        val bob = signUp("bob_2")
        val client = config.client
        val renewed = renew(ann.token)
        assertNotEquals(ann.token, renewed)
        assertEquals("ann_1", client.getCurrentUser(SessionToken(renewed), details(renewed)).user.name)

        client.followUser(SessionToken(renewed), UserId().setValue(bob.id), "e1", details(renewed))
        assertEquals(1, client.getUserStats(SessionToken(renewed), UserId().setValue(bob.id), details(renewed)).followersCount)
        client.unfollowUser(SessionToken(renewed), UserId().setValue(bob.id), "e2", details(renewed))
        assertEquals(0, client.getUserStats(SessionToken(renewed), UserId().setValue(bob.id), details(renewed)).followersCount)
    }

    @Test
    fun likesAndDeletesOfFeedItemsReachTheSharedStore() {
        val ann = signUp("ann_1")
        val bob = signUp("bob_2")
        // a post made on the same store (the app's PostToFeedApi is not built yet)
        val post = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token, JsonObject(mapOf("text" to JsonPrimitive("hi"))))
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        fun likes() = backend.call("POST", "/feedItems/lookUp", ann.token, JsonObject(mapOf("ids" to JsonArray(listOf(JsonPrimitive(post))))))
            .jsonObject["feedItems"]!!.jsonArray.map { it.jsonObject["likeCount"]!!.jsonPrimitive.int }

        val client = config.client
        client.toggleFeedItemLiked(SessionToken(bob.token), FeedItemId(post), true, details(bob.token))
        assertEquals(listOf(1), likes())
        val notHers = runCatching { client.deleteMyFeedItem(details(bob.token), FeedItemId(post)) }.exceptionOrNull()
        assertTrue((notHers as ServiceException).isSetBadRequest)
        client.deleteMyFeedItem(details(ann.token), FeedItemId(post))
        assertEquals(emptyList<Int>(), likes())
    }

    @Test
    fun expiredOrReplacedSessionsFailAuthAndUnservedMethodsAreUnknown() {
        val ann = signUp("ann_1")
        val client = config.client
        val renewed = renew(ann.token)
        val replaced = runCatching { client.renewSession(details(ann.token)) }.exceptionOrNull()
        assertTrue((replaced as ServiceException).isSetAuthFailure)

        now += 61_000L
        val expired = runCatching { client.getCurrentUser(SessionToken(renewed), details(renewed)) }.exceptionOrNull()
        assertTrue((expired as ServiceException).isSetAuthFailure)

        val unknown = runCatching { client.getBlackList(SessionToken(renewed), details(renewed)) }.exceptionOrNull()
        assertEquals(TApplicationException.UNKNOWN_METHOD, (unknown as TApplicationException).type)
    }
}
