package app.groups.api

import app.alerts.model.Group
import app.alerts.model.UserPage
import app.auth2.SignUpApi
import app.di.ApiFactory
import app.di.ServiceEndpoint
import app.errors.MissingGroupIdException
import app.errors.MissingUserIdException
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import backend.Backend
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupsWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JoinGroupsResponseParser
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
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

/**
 * Finding, joining, listing and leaving a community against the backend stand-in, through the group
 * APIs that ApiFactory builds and the app's group parsers.
 */
@RunWith(RobolectricTestRunner::class)
class BackendGroupMembershipTest {

    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }
    /** A single community comes wrapped as {"community": …}; the app's GroupParser reads what is inside. */
    private val groupParser = object : Parser<Group> {
        override fun parse(data: String) = GroupParser().parse(Json.parseToJsonElement(data).jsonObject["community"].toString())
    }
    /** A search by name answers {"communities": [...]}; the first is the match. */
    private val byNameParser = object : Parser<Group> {
        override fun parse(data: String) = GroupParser().parse(Json.parseToJsonElement(data).jsonObject["communities"]!!.jsonArray.first().toString())
    }
    /** Members come as {"users": [...]}; only their ids matter here. */
    private val membersParser = object : Parser<UserPage> {
        override fun parse(data: String) = object : UserPage {
            val ids = Json.parseToJsonElement(data).jsonObject["users"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }
            override val users get() = error("ids only")
            override fun toString() = ids.joinToString()
        }
    }

    private var now = 1_700_000_000_000L
    private val backend = Backend(clock = { now }, sessionLifetimeMillis = 7 * 24 * 60 * 60 * 1000L)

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
    fun aMemberFindsJoinsAndLeavesACommunity() = runBlocking {
        val ann = signUp("ann_1")
        now += 25 * 60 * 60 * 1000L
        val cats = ApiFactory.createCreateGroupApi(connection(ann.token), groupParser).call(CreateGroupApi.Input("Cats", "img", "animals"))
        val bob = signUp("bob_2")
        val api = connection(bob.token)

        assertEquals("Cats", ApiFactory.createGetSingleGroupApi(api, groupParser).execute(SingleGroupApi.SingleGroupInput(cats.id)).name)
        assertEquals(cats.id, ApiFactory.createGetGroupByNameApi(api, byNameParser).execute(GroupByNameUseCase.GroupByNameInput("cats")).id)
        assertEquals(listOf(cats.id), ApiFactory.createSearchGroupsApi(api, GroupsWrapperParser()).execute(GroupSearchApi.GroupSearchInput("at")).map { it.id })

        ApiFactory.createJoinGroupsApi(api, JoinGroupsResponseParser()).execute(JoinGroupsApi.Input(bob.id, JoinGroupsApi.Input.Body(listOf(cats.id))))
        val members = ApiFactory.createGetGroupMembersApi(api, membersParser)
        assertEquals("${ann.id}, ${bob.id}", members.execute(GroupPageLoader.GroupPageInput(cats.id, null)).toString())
        val bobsGroups = ApiFactory.createGetUserGroupsApi(api, GroupsWrapperParser())
        assertEquals(listOf("Cats"), bobsGroups.execute(UserGroupsApi.UserGroupsInput(bob.id)).map { it.name })

        ApiFactory.createDeleteGroupApi(api).execute(GroupMemberApi.GroupMemberInput(bob.id, cats.id))
        assertEquals(ann.id, members.execute(GroupPageLoader.GroupPageInput(cats.id, null)).toString())
        assertTrue(bobsGroups.execute(UserGroupsApi.UserGroupsInput(bob.id)).isEmpty())
    }

    @Test
    fun emptyIdsAreRejectedBeforeAnyRequest() = runBlocking {
        val offline = connection()
        backend.close()
        assertTrue(runCatching { ApiFactory.createGetUserGroupsApi(offline, GroupsWrapperParser()).execute(UserGroupsApi.UserGroupsInput("")) }.exceptionOrNull() is MissingUserIdException)
        assertTrue(runCatching { ApiFactory.createDeleteGroupApi(offline).execute(GroupMemberApi.GroupMemberInput("", "g1")) }.exceptionOrNull() is MissingUserIdException)
        assertTrue(runCatching { ApiFactory.createGetGroupMembersApi(offline, membersParser).execute(GroupPageLoader.GroupPageInput("", null)) }.exceptionOrNull() is MissingGroupIdException)
    }
}
