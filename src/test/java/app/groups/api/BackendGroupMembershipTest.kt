package app.groups.api

import app.alerts.model.Group
import app.alerts.model.UserPage
import app.di.ApiFactory
import app.errors.MissingGroupIdException
import app.errors.MissingUserIdException
import app.json2.Parser
import backend.Backend
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupsWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JoinGroupsResponseParser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Finding, joining, listing and leaving a community against the backend stand-in, through the group
 * APIs that ApiFactory builds and the app's group parsers.
 */
@RunWith(RobolectricTestRunner::class)
class BackendGroupMembershipTest {

    /** A single community, and the match of a search by name, come as the app's GroupParser reads them. */
    private val groupParser = GroupParser()
    /**
     * A separate instance of the same parser reads the by-name result.
     */
    private val byNameParser = GroupParser()
    /** Members come as {"users": [...]}; only their ids matter here. */
    private val membersParser = object : Parser<UserPage> {
        override fun parse(data: String) = object : UserPage {
            // The ids are read eagerly when parse runs, from each element of "users". users
            // throws, so only ids are used, and toString joins them with ", ", for example "a, b".
            val ids = Json.parseToJsonElement(data).jsonObject["users"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }
            override val users get() = error("ids only")
            override fun toString() = ids.joinToString()
        }
    }

    private var now = 1_700_000_000_000L
    /**
     * Sessions last 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which is seven days.
     */
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 7 * 24 * 60 * 60 * 1000L))
    private val backend = server.backend

    @Test
    fun aMemberFindsJoinsAndLeavesACommunity() = runBlocking {
        val ann = server.signUp("ann_1")
        // Advances time by 25 hours (90,000,000 ms), still well inside ann's seven-day session.
        now += 25 * 60 * 60 * 1000L
        val cats = ApiFactory.createCreateGroupApi(server.connection(ann.token), groupParser).call(CreateGroupApi.Input("Cats", "img", "animals"))
        val bob = server.signUp("bob_2")
        val api = server.connection(bob.token)

        assertEquals("Cats", ApiFactory.createGetSingleGroupApi(api, groupParser).execute(SingleGroupApi.SingleGroupInput(cats.id)).name)
        // The lower-case name "cats" finds the group created as "Cats".
        assertEquals(cats.id, ApiFactory.createGetGroupByNameApi(api, byNameParser).execute(GroupByNameUseCase.GroupByNameInput("cats")).id)
        // Searching for "at" finds only Cats here.
        assertEquals(listOf(cats.id), ApiFactory.createSearchGroupsApi(api, GroupsWrapperParser()).execute(GroupSearchApi.GroupSearchInput("at")).map { it.id })

        // bob joins with his own id and a list holding just the one group.
        ApiFactory.createJoinGroupsApi(api, JoinGroupsResponseParser()).execute(JoinGroupsApi.Input(bob.id, JoinGroupsApi.Input.Body(listOf(cats.id))))
        val members = ApiFactory.createGetGroupMembersApi(api, membersParser)
        // The creator is listed first, then the new member.
        assertEquals("${ann.id}, ${bob.id}", members.execute(GroupPageLoader.GroupPageInput(cats.id, null)).toString())
        val bobsGroups = ApiFactory.createGetUserGroupsApi(api, GroupsWrapperParser())
        assertEquals(listOf("Cats"), bobsGroups.execute(UserGroupsApi.UserGroupsInput(bob.id)).map { it.name })

        // Removes bob's membership of the group; the group itself stays, as the member list below
        // shows.
        ApiFactory.createDeleteGroupApi(api).execute(GroupMemberApi.GroupMemberInput(bob.id, cats.id))
        // With one member left there is no separator, so the text is just ann's id.
        assertEquals(ann.id, members.execute(GroupPageLoader.GroupPageInput(cats.id, null)).toString())
        assertTrue(bobsGroups.execute(UserGroupsApi.UserGroupsInput(bob.id)).isEmpty())
    }

    @Test
    fun emptyIdsAreRejectedBeforeAnyRequest() = runBlocking {
        // The connection carries no session token.
        val offline = server.connection()
        // After close, any request would fail at the network level, so a missing-id exception
        // proves the check came first.
        backend.close()
        // An empty user id is rejected with MissingUserIdException.
        assertTrue(runCatching { ApiFactory.createGetUserGroupsApi(offline, GroupsWrapperParser()).execute(UserGroupsApi.UserGroupsInput("")) }.exceptionOrNull() is MissingUserIdException)
        // Leaving with an empty user id also fails with MissingUserIdException, even though the
        // group id is given.
        assertTrue(runCatching { ApiFactory.createDeleteGroupApi(offline).execute(GroupMemberApi.GroupMemberInput("", "g1")) }.exceptionOrNull() is MissingUserIdException)
        // An empty group id for the members page is rejected with MissingGroupIdException.
        assertTrue(runCatching { ApiFactory.createGetGroupMembersApi(offline, membersParser).execute(GroupPageLoader.GroupPageInput("", null)) }.exceptionOrNull() is MissingGroupIdException)
    }
}
