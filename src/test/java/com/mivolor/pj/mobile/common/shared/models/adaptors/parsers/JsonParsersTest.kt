/*
 * Runs the app's REST use cases over a RecordingConnection that answers with a fixed body and
 * keeps every request. Each test checks the path, method and parameters sent, and how the parser
 * maps wire keys onto the model. Several responses carry a "usersDetails" map keyed by user id.
 * The parsers join each item with its poster from that map, so the tests check both a matched id
 * and an unmatched one. A few tests call a parser directly to check its defaults.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Flags
import app.comments.data.CommentListApi
import app.comments.data.CommentsApiImpl
import app.groups.api.CommonCreateGroupApi
import app.groups.api.CommonGetGroupCategoriesApi
import app.groups.api.GetOfficialGroupsApi
import app.groups.api.CreateGroupApi
import app.json2.Parser
import app.network2.Connection
import app.user.api.CurrentUserApi
import app.user.api.GetCurrentUserApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.DefaultAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionPendingAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ReachedNewLevelAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ShakeAlertData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import feed.FeedApi
import feed.GetHomeFeedApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RecordingConnection
import vote.DailyChallengeApiImpl

@RunWith(RobolectricTestRunner::class)
class JsonParsersTest {

    /**
     * An error parser that fails the test if the use case ever asks it to parse, so these
     * successful responses must never reach the error path.
     */
    private val noErrors = object : Parser<Flags> {
        override fun parse(data: String): Flags = throw AssertionError("no error expected")
    }

    /**
     * A fully filled user, used both as a response body and as a usersDetails entry under "u1".
     */
    private val ann = """{"id":"u1","name":"ann","level":3,"hasAlvoButton":true,"isTrustworthy":true,
        "accountCreationDate":1000,"joinDate":2000,"languages":"en","follows":4,"followers":5,
        "leveledPostCount":6,"isCurrentUser":true,"isEmailCaptured":true,
        "avatar":{"containsPhoto":true,"imageSrc":"https://img/a.png"},
        "coverImage":{"sticker":{"id":"s1","packId":"p1","url":"https://img/s1.png"}}}"""

    /**
     * A minimal feed item: an id, a date of 5 and the id of its poster.
     */
    private fun item(id: String, user: String) = """{"id":"$id","date":5,"postingUserId":"$user"}"""

    @Test
    fun currentUserIsReadFromTheSerializedUserKeys() = runBlocking {
        // The connection answers every request with the user JSON and records what was sent.
        val connection = RecordingConnection(ann)

        val user = GetCurrentUserApi(connection, UserParser(), noErrors)
            .call(CurrentUserApi.CurrentUserInput("tok"))

        val request = connection.requests.single()
        assertEquals("/users/current", request.path)
        // The token in the input is sent as a Bearer Authorization header.
        assertEquals("Bearer tok", request.headers["Authorization"])
        assertEquals("u1", user.id)
        assertEquals(3, user.userLevel)
        // hasAlvoButton maps to isUltra, isTrustworthy to isPartner, isCurrentUser to isLoggedUser
        // and isEmailCaptured to isEmailSet.
        assertTrue(user.isUltra && user.isPartner && user.isLoggedUser && user.isEmailSet)
        // accountCreationDate maps to joinedAt, and joinDate maps to communityJoinDate.
        assertEquals(1000L, user.joinedAt)
        assertEquals(2000L, user.communityJoinDate)
        assertEquals("en", user.language)
        // The keys follows, followers and leveledPostCount map to the three counts, in that order.
        assertEquals(listOf(4, 5, 6), listOf(user.followedUsersCount, user.followersCount, user.postCount))
        // avatar maps to profileImage and coverImage to feedBackground; profileBackground has no
        // key in the input and stays null.
        assertEquals("https://img/a.png", user.profileImage?.imageSrc)
        assertEquals("p1", user.feedBackground?.sticker?.packId)
        assertNull(user.profileBackground)
    }

    @Test
    fun userWithOnlyAnIdTakesTheDefaults() {
        // With only an id, name and joinedAt stay null, the level is 0 and isLoggedUser is false;
        // unknownKey is skipped.
        val user = UserParser().parse("""{"id":"u2","unknownKey":1}""")
        assertEquals("u2", user.id)
        assertNull(user.name)
        assertNull(user.joinedAt)
        assertEquals(0, user.userLevel)
        assertFalse(user.isLoggedUser)
    }

    @Test
    fun homeFeedJoinsEachItemWithItsUserFromUsersDetails() = runBlocking {
        // The second item's poster "nobody" is not in usersDetails, so the item keeps a null
        // postingUser instead of failing.
        val json = """{"feedItems":[${item("f1", "u1")},${item("f2", "nobody")}],"usersDetails":{"u1":$ann}}"""
        val connection = RecordingConnection(json)

        val feed = GetHomeFeedApi(connection, FeedWrapperParser()).execute(FeedApi.Input("me", limit = 20))

        val request = connection.requests.single()
        assertEquals("/users/me/homeFeed", request.path)
        // The limit in the input is sent as the one query parameter.
        assertEquals(mapOf("limit" to 20), request.parameters)
        assertEquals(listOf("f1", "f2"), feed.feedItems.map { it.id })
        assertEquals("ann", feed.feedItems[0].postingUser?.name)
        assertNull(feed.feedItems[1].postingUser)
        // userDetails keeps the usersDetails map as it came, keyed by user id.
        assertEquals(setOf("u1"), feed.userDetails.keys)
    }

    @Test
    fun dailyChallengeTakesItsAuthorFromUsersDetails() = runBlocking {
        // The challenge takes its id from the nested feedItem ("dc") and its poster from
        // usersDetails.
        val json = """{"description":"draw","feedItem":${item("dc", "u1")},"usersDetails":{"u1":$ann}}"""
        val connection = RecordingConnection(json)

        val challenge = DailyChallengeApiImpl(connection, DailyChallengeResultParser()).execute(Unit)

        assertEquals("/dailyChallenge", connection.requests.single().path)
        assertEquals("dc", challenge.id)
        assertEquals("ann", challenge.postingUser?.name)
    }

    @Test
    fun commentsAreJoinedWithTheirPostersAndStickers() = runBlocking {
        val json = """{"comments":[{"id":"c1","postingUserId":"u1","text":"hi","likeCount":2,
            "sticker":{"stickerId":"s","stickerPackId":"p","stickerPackName":"Pack","stickerUrl":"https://s"},
            "stickerPositions":[{"topLeft":{"x":0.1,"y":0.2},"bottomRight":{"x":0.5,"y":0.6},"rotationDegrees":90,"zOrder":1}]}],
            "usersDetails":{"u1":$ann}}"""
        val connection = RecordingConnection(json)

        val comments = CommentsApiImpl(connection, CommentWrapperParser()).execute(CommentListApi.Input("f1", lastId = "c0"))

        val request = connection.requests.single()
        assertEquals("/feedItems/f1/comments", request.path)
        // Only lastId is given; the request also carries a limit of 10 and forward set to false.
        assertEquals(mapOf("limit" to 10, "forward" to false, "lastId" to "c0"), request.parameters)
        val comment = comments.single()
        assertEquals("hi", comment.text)
        assertEquals(2, comment.likeCount)
        assertEquals("ann", comment.postingUser?.name)
        assertEquals("Pack", comment.sticker?.stickerPackName)
        // The sticker JSON has no preview URL, so previewUrl is null.
        assertNull(comment.sticker?.previewUrl)
        val position = comment.stickerPositions.single()
        // Position numbers are read as floats, so the integer 90 in the JSON becomes 90f.
        assertEquals(0.5f, position.bottomRight.x)
        assertEquals(90f, position.rotationDegrees)
    }

    @Test
    fun postedCommentComesBackWithItsPremodFlag() {
        // The "premod" flag maps to isSelected. The second response has no premod and no text, yet
        // still parses, with isSelected false.
        val held = CommentResponseParser().parse("""{"comment":{"id":"c9","postingUserId":"u1","text":"yo"},"premod":true}""")
        assertEquals("c9", held.post.id)
        assertTrue(held.isSelected)
        assertFalse(CommentResponseParser().parse("""{"comment":{"id":"c9","postingUserId":"u1"}}""").isSelected)
    }

    @Test
    fun groupsAreReadFromCommunitiesWithDefaults() = runBlocking {
        // The second community has only an id and a name, so it shows the defaults.
        val featured = RecordingConnection(
            """{"communities":[{"id":"g1","name":"art","memberCount":7,"links":{"web":"https://x"}},{"id":"g2","name":"fun"}]}"""
        )
        val groups = GetOfficialGroupsApi(featured, GroupsWrapperParser()).call(Unit)
        assertEquals("/communities/featured", featured.requests.single().path)
        assertEquals(listOf("g1", "g2"), groups.map { it.id })
        assertEquals(7, groups[0].memberCount)
        // links is read as a map from name to URL.
        assertEquals(mapOf("web" to "https://x"), groups[0].links)
        assertNull(groups[1].imageSrc)
        assertFalse(groups[1].isMember)
        // A body with no "communities" key yields an empty group list.
        assertTrue(GroupsWrapperParser().parse("{}").groups.isEmpty())

        val connection = RecordingConnection("""{"id":"g3","name":"new","isMember":true}""")
        // Creating a group is a POST to /communities, and the returned group is read with
        // GroupParser.
        val created = CommonCreateGroupApi(connection, GroupParser()).call(CreateGroupApi.Input("new", "data", "art"))
        assertEquals(Connection.RequestMethod.POST, connection.requests.single().method)
        assertEquals("/communities", connection.requests.single().path)
        assertEquals("g3", created.id)
        assertTrue(created.isMember)

        val categories = RecordingConnection("""{"categories":[{"key":"c1","name":"Art"}]}""")
        val named = CommonGetGroupCategoriesApi(categories, GroupCategoriesWrapperParser()).call(Unit)
        assertEquals("/communities/categories", categories.requests.single().path)
        // A category's "key" becomes its id.
        assertEquals(listOf("c1" to "Art"), named.map { it.id to it.name })
    }

    @Test
    fun alertPayloadIsPickedByItsName() {
        // Each payload's class is chosen by the "name" inside its data. The last alert has no
        // top-level name, and its data names a kind the app doesn't know.
        val json = """{"alerts":[
            {"id":"a1","timestamp":1,"name":"reachedNewLevel","data":{"name":"reachedNewLevel","level":4},"read":true},
            {"id":"a2","timestamp":2,"name":"shake","data":{"name":"shake","shakeCount":3,"shakeLevel":1,"userId":"u1","feedItemId":"f1"}},
            {"id":"a3","timestamp":3,"name":"permissionPending","data":{"name":"permissionPending","permission":"CollectMinecraftID"}},
            {"id":"a4","timestamp":4,"data":{"name":"somethingNew"}}]}"""

        val alerts = AlertWrapperParser().parse(json).alerts

        assertEquals(AlertType.ReachedNewLevel, alerts[0].type)
        // The "read" key maps to isRead.
        assertTrue(alerts[0].isRead)
        assertEquals(4, (alerts[0].data as ReachedNewLevelAlertData).level)
        val shake = alerts[1].data as ShakeAlertData
        assertEquals(listOf(3, 1), listOf(shake.shakeCount, shake.shakeLevel))
        assertEquals("f1", shake.feedItemId)
        // The shake data carries only a userId, not a user object, so user is null.
        assertNull(shake.user)
        assertEquals(KWSPermissions.CollectMinecraftID, (alerts[2].data as PermissionPendingAlertData).permission)
        assertEquals(AlertType.Unknown, alerts[3].type)
        // Unknown alerts all share the DefaultAlertData object, so identity is checked.
        assertSame(DefaultAlertData, alerts[3].data)
    }
}
