package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupHolder
import app.alerts.model.NameCheck
import app.auth2.SignUpApi
import app.copy.LocalGroup
import app.di.ServiceEndpoint
import app.errors.ApiErrorException
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/**
 * Communities against the backend stand-in through the app's group requests. The app's GroupParser and
 * NameModerationResultParser are not built yet, so the group and name check are read by key here.
 */
@RunWith(RobolectricTestRunner::class)
class BackendGroupsTest {

    /** The app's LoggedUserParser, as RepositoryFactory hands it out (as Parser<LoggedUser>). */
    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }

    private var now = 1_700_000_000_000L
    private val backend = Backend(clock = { now }, sessionLifetimeMillis = 7 * 24 * 60 * 60 * 1000L)

    private fun group(json: JsonObject): Group = LocalGroup(
        id = json["id"]!!.jsonPrimitive.content,
        name = json["name"]!!.jsonPrimitive.content,
        category = json["category"]?.jsonPrimitive?.content,
        memberCount = json["memberCount"]!!.jsonPrimitive.int,
        isMember = json["isMember"]!!.jsonPrimitive.boolean,
    )

    private val groupParser = object : Parser<Group> {
        override fun parse(data: String) = group(Json.parseToJsonElement(data).jsonObject["community"]!!.jsonObject)
    }
    private val holderParser = object : Parser<GroupHolder> {
        override fun parse(data: String) = object : GroupHolder {
            val json = Json.parseToJsonElement(data).jsonObject
            override val group = group(json["community"]!!.jsonObject)
            override val premod = json["premod"]!!.jsonPrimitive.boolean
        }
    }
    private val nameParser = object : Parser<NameCheck> {
        override fun parse(data: String) = object : NameCheck {
            val json = Json.parseToJsonElement(data).jsonObject
            override val available = json["available"]!!.jsonPrimitive.boolean
            override val allowed = json["allowed"]!!.jsonPrimitive.boolean
            override val reserved = json["reserved"]!!.jsonPrimitive.boolean
        }
    }

    private fun connection(token: String? = null): Connection = KtorConnection(
        Dispatchers.IO, ServiceEndpoint.Api(),
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        SignUpApi(connection(), zone, loggedUser, object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }).execute(SignUpApi.Input(name, "secret", null))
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
    fun aDayOldAccountCreatesACommunityOnlyItsOwnerUpdatesAndTheNameIsThenTaken() = runBlocking {
        val ann = signUp("ann_1")
        val annApi = connection(ann.token)
        assertTrue(CheckGroupNameApi(annApi, nameParser).execute("Cats").available)

        val tooNew = runCatching { CommonCreateGroupApi(annApi, groupParser).call(CreateGroupApi.Input("Cats", "img", "animals")) }
        assertTrue((tooNew.exceptionOrNull() as ApiErrorException).errorBody.contains("can't create"))

        now += 25 * 60 * 60 * 1000L
        val created = CommonCreateGroupApi(annApi, groupParser).call(CreateGroupApi.Input("Cats", "img", "animals"))
        assertEquals(1, created.memberCount)
        assertFalse(CheckGroupNameApi(annApi, nameParser).execute("CATS").available)

        val bob = signUp("bob_2")
        val updated = UpdateGroupApi(annApi, holderParser)
            .execute(GroupEditUseCase.GroupEditInput(created.id, "Cat Club", "pets", null, null))
        assertEquals("Cat Club", updated.group.name)
        assertEquals(1, updated.group.memberCount)
        val notOwner = runCatching {
            UpdateGroupApi(connection(bob.token), holderParser)
                .execute(GroupEditUseCase.GroupEditInput(created.id, "Dogs", "pets", null, null))
        }
        assertTrue(notOwner.exceptionOrNull() is ApiErrorException)
    }
}
