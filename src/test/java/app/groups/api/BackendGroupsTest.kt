package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupHolder
import app.alerts.model.NameCheck
import app.copy.LocalGroup
import app.errors.ApiErrorException
import app.json2.Parser
import backend.Backend
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Communities against the backend stand-in through the app's group requests. The app's GroupParser and
 * NameModerationResultParser are not built yet, so the group and name check are read by key here.
 */
@RunWith(RobolectricTestRunner::class)
class BackendGroupsTest {

    private var now = 1_700_000_000_000L
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 7 * 24 * 60 * 60 * 1000L))
    private val backend = server.backend

    private fun group(json: JsonObject): Group = LocalGroup(
        id = json["id"]!!.jsonPrimitive.content,
        name = json["name"]!!.jsonPrimitive.content,
        category = json["category"]?.jsonPrimitive?.content,
        memberCount = json["memberCount"]!!.jsonPrimitive.int,
        isMember = json["isMember"]!!.jsonPrimitive.boolean,
    )

    private val groupParser = object : Parser<Group> {
        override fun parse(data: String) = group(Json.parseToJsonElement(data).jsonObject)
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

    @Test
    fun aDayOldAccountCreatesACommunityOnlyItsOwnerUpdatesAndTheNameIsThenTaken() = runBlocking {
        val ann = server.signUp("ann_1")
        val annApi = server.connection(ann.token)
        assertTrue(CheckGroupNameApi(annApi, nameParser).execute("Cats").available)

        val tooNew = runCatching { CommonCreateGroupApi(annApi, groupParser).call(CreateGroupApi.Input("Cats", "img", "animals")) }
        assertTrue((tooNew.exceptionOrNull() as ApiErrorException).errorBody.contains("can't create"))

        now += 25 * 60 * 60 * 1000L
        val created = CommonCreateGroupApi(annApi, groupParser).call(CreateGroupApi.Input("Cats", "img", "animals"))
        assertEquals(1, created.memberCount)
        assertFalse(CheckGroupNameApi(annApi, nameParser).execute("CATS").available)

        val bob = server.signUp("bob_2")
        val updated = UpdateGroupApi(annApi, holderParser)
            .execute(GroupEditUseCase.GroupEditInput(created.id, "Cat Club", "pets", null, null))
        assertEquals("Cat Club", updated.group.name)
        assertEquals(1, updated.group.memberCount)
        val notOwner = runCatching {
            UpdateGroupApi(server.connection(bob.token), holderParser)
                .execute(GroupEditUseCase.GroupEditInput(created.id, "Dogs", "pets", null, null))
        }
        assertTrue(notOwner.exceptionOrNull() is ApiErrorException)
    }
}
