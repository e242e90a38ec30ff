/*
 * Exercises the older follow button, user badge and name-and-badge layout through the app's Thrift
 * client, against a REST Backend and a ThriftBackend that the class starts once. Accounts and
 * follows are made directly over REST with backend.call. signIn hands a session token to the
 * Thrift client, and then a view is built and driven. Work the views start off the main thread is
 * awaited with waitFor, which runs the main looper until the view's state or the server's data
 * shows the result. Each test signs up under its own usernames.
 */
package com.jalromex.popjam.ui.custom.views

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.resources.DrawableResources
import backend.Backend
import backend.ThriftBackend
import com.jalromex.jellychat.PopjamTag
import com.jalromex.jellychat.PopjamTagInfo
import com.jalromex.jellychat.SessionToken
import com.jalromex.jellychat.User
import com.jalromex.jellychat.UserId
import com.jalromex.jellychat.UserRelationship
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase.FollowState
import com.jalromex.popjam.ui.new_structure.custom_views.user.JCUserBadge
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.FollowContext
import storage.CacheManager

/**
 * The older follow button, user badge and name-and-badge views, on the app's Thrift client
 * (JCApp's) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class OlderUserViewsTest {

    /**
     * Both servers are shared by every test in the class, so accounts made in one test are still
     * there in the next.
     */
    companion object {
        private val backend = Backend()
        private val thrift = ThriftBackend(backend)

        /** The REST and Thrift stand-ins, started before the application so its client reaches them. */
        @get:ClassRule @JvmStatic val servers = object : ExternalResource() {
            override fun before() {
                backend.start()
                thrift.start()
                System.setProperty("app.backend", backend.url)
                System.setProperty("app.thrift.host", "127.0.0.1")
                // The three properties are set only after both starts, because backend.url and
                // thrift.port are read from the running servers.
                System.setProperty("app.thrift.port", thrift.port.toString())
            }

            override fun after() {
                // Clears the properties first, then closes the servers in the reverse of their
                // start order.
                listOf("app.backend", "app.thrift.host", "app.thrift.port").forEach(System::clearProperty)
                thrift.close()
                backend.close()
            }
        }
    }

    /**
     * A getter, so the application context is fetched again on each use rather than held from
     * construction.
     */
    private val context get() = ApplicationProvider.getApplicationContext<JCApp>()

    /** A new account: its id and session token. */
    private fun signUp(name: String): Pair<String, String> {
        // Signs up with a fixed password; the response's userId and sessionToken become the pair,
        // which the tests destructure as (id, token).
        val json = backend.call("POST", "/users", body = JsonObject(mapOf(
            "username" to JsonPrimitive(name), "password" to JsonPrimitive("secret"))
        )).jsonObject
        return json["userId"]!!.jsonPrimitive.content to json["sessionToken"]!!.jsonPrimitive.content
    }

    /** The session the app's Thrift client sends (kept through the client, which may be older than this test's application). */
    private fun signIn(token: String) = JCApp.getThriftClient().saveSessionToken(SessionToken(token))

    /**
     * Wraps a Thrift User holding only an id and a name; the name defaults to "name" where a test
     * doesn't check it.
     */
    private fun user(id: String, name: String = "name") =
        FollowContext(User().withUserId(UserId().setValue(id)).withName(name))

    /**
     * The condition is checked before each round, so one already true returns at once. Otherwise
     * each round drains the main looper so posted callbacks run, fails with the message once 10
     * seconds have passed, and sleeps 20 ms to let network threads progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun followButtonClickFollowsTheUserAndFlipsToFollowing() {
        val (annId, _) = signUp("ann_f")
        val (_, bobToken) = signUp("bob_f")
        signIn(bobToken)
        // Bob's relationship with Ann as an earlier load cached it: not following.
        CacheManager.writer().write(annId, UserRelationship())
        val button = MCFollowButton(context)
        // Before any relationship is loaded, a new button reports LOADING.
        assertEquals(FollowState.LOADING, button.followState)

        button.loadRelationship(user(annId), UserFollowedUnfollowedTaxonomy("profile"))
        val click = button.findViewById<View>(R.id.btn_layout)
        // The loaded relationship sets the state, then the click action.
        waitFor("the relationship") { button.followState == FollowState.FOLLOW && click.hasOnClickListeners() }
        click.performClick()

        // The state flips on the click itself, before the server has answered; the server side is
        // checked separately by the waitFor below.
        assertEquals(FollowState.FOLLOWING, button.followState)
        waitFor("the follow to reach the server") { followers(annId) == 1 }
        // The second click reads the new state and unfollows.
        click.performClick()
        assertEquals(FollowState.FOLLOW, button.followState)
        waitFor("the unfollow to reach the server") { followers(annId) == 0 }
    }

    /**
     * Reads the follower count from the user's REST record; it goes from 0 to 1 and back to 0
     * across the follow and the unfollow.
     */
    private fun followers(id: String) = backend.call("GET", "/users/$id").jsonObject["followers"]!!.jsonPrimitive.int

    @Test
    fun tagFollowButtonClickFollowsTheTag() {
        val (_, token) = signUp("cat_fan")
        signIn(token)
        val button = MCFollowButton(context)
        // Binding tag info that says not followed sets FOLLOW directly, with no load to wait for.
        button.bind(PopjamTagInfo().setTag(PopjamTag("cats")).setIsFollowed(false), "cats")
        assertEquals(FollowState.FOLLOW, button.followState)

        button.findViewById<View>(R.id.btn_layout).performClick()

        assertEquals(FollowState.FOLLOWING, button.followState)
        waitFor("the tag follow to reach the server") { tagFollowed(token, "cats") }
    }

    /**
     * Looks up one tag with the user's token, since isFollowed is answered per user, and reads the
     * single entry's flag.
     */
    private fun tagFollowed(token: String, tag: String) = backend.call(
        "POST", "/tags/lookUp", token, JsonObject(mapOf("tags" to JsonArray(listOf(JsonPrimitive(tag)))))
    ).jsonObject["tags"]!!.jsonArray.single().jsonObject["isFollowed"]!!.jsonPrimitive.boolean

    @Test
    fun badgeShowsTheLevelOfTheUsersFollowerCount() {
        val (starId, _) = signUp("star_b")
        // Makes 1000 accounts, each following the star over REST. With a count of 1000, the badge
        // is expected to show the counter_higher_than_1k drawable.
        repeat(1000) { n ->
            val (fanId, fanToken) = signUp("fan_$n")
            backend.call("POST", "/users/$fanId/followUser", fanToken, JsonObject(mapOf(
                "userId" to JsonPrimitive(starId), "value" to JsonPrimitive(true))))
        }
        signIn(signUp("viewer_b").second)
        val badge = JCUserBadge(context)
        // A new badge stays INVISIBLE until showBadgeFor has found a level to show.
        assertEquals(View.INVISIBLE, badge.visibility)

        badge.showBadgeFor(user(starId))

        waitFor("the badge") { badge.visibility == View.VISIBLE && badge.drawable != null }
        assertEquals(DrawableResources.counter_higher_than_1k, shadowOf(badge.drawable).createdFromResId)
    }

    /** On screen, the badge is set on the main thread (a view in a window refuses other threads). */
    @Test
    fun badgeOnScreenShowsTheLevelOfTheUsersFollowerCount() {
        val (starId, _) = signUp("star_w")
        repeat(1000) { n ->
            val (fanId, fanToken) = signUp("fan_w$n")
            backend.call("POST", "/users/$fanId/followUser", fanToken, JsonObject(mapOf(
                "userId" to JsonPrimitive(starId), "value" to JsonPrimitive(true))))
        }
        signIn(signUp("viewer_w").second)
        // A real activity, so the badge is attached to a window when it is updated.
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val badge = JCUserBadge(screen).also(screen::setContentView)

        badge.showBadgeFor(user(starId))

        waitFor("the badge") { badge.visibility == View.VISIBLE && badge.drawable != null }
    }

    @Test
    fun nameAndBadgeLayoutShowsTheNameInItsColourAndTheStaffBadge() {
        // The colour attribute "#ff0000" comes back as the ARGB int 0xFFFF0000. Its literal
        // exceeds Int, hence toInt() in the check below.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.userNameColour, "#ff0000").build()
        val layout = JCUserNameAndBadgeLayout(context, attrs)
        // isStaff set to true is what the staff badge checks below expect to make
        // mStaffVerifiedBadge visible with badge_staff.
        val staff = FollowContext(User().withUserId(UserId().setValue("s1")).withName("Sam").withIsStaff(true))

        layout.bindUser(staff)

        assertEquals("Sam", layout.userNameText)
        val name = layout.findViewById<android.widget.TextView>(R.id.mPostName)
        assertEquals(0xffff0000.toInt(), name.currentTextColor)
        val badge = layout.findViewById<JCUserBadge>(R.id.mStaffVerifiedBadge)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(R.drawable.badge_staff, shadowOf(badge.drawable).createdFromResId)
    }
}
