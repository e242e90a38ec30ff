package com.evnofen.feature.alerts

import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.common.features.daldelio.settings.DaldeLioSettingsActivity
import com.evnofen.common.features.daldelio.success.DaldeLioSuccessActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.ProfileActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import enums.NavigationTab
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts
import testing.viewTexts

/**
 * The alerts inbox's rows and pages, followed from the main tabs' bell against the stand-in: a tapped
 * follow or top-friend alert (or the follower's picture on its row) opens that user's profile, a like, comment or mention alert the post (with its
 * comments, as does the post's picture on a like's row), a granted game id permission the game username settings (a save there shows the success
 * screen); a follow alert's button follows back; the list takes the next page once its end is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AlertTapsFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** Signs [name] in on the app and the stand-in: its user id and token. */
    private fun signIn(name: String): Pair<String, String> {
        SignedInStart.signIn(server, name)
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
        return s["userId"]!!.jsonPrimitive.content to s["sessionToken"]!!.jsonPrimitive.content
    }

    /** The tabs' bell opens the inbox; its list, laid out. */
    private fun openInbox(): Pair<AlertsActivity, RecyclerView> {
        val main = SignedInStart.openMainTabs(NavigationTab.DISCOVER)
        val bar = main.findViewById<View>(R.id.search_bar)
        idleUntil { bar.findViewById<TextView>(R.id.badge_view).visibility == View.VISIBLE }
        bar.findViewById<View>(R.id.search_icon).performClick()
        val alerts = next(main, AlertsActivity::class.java)
        return alerts to alerts.findViewById(R.id.recycler_view)
    }

    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun tappingAnAlertOpensItsUsersProfileOrItsPost() {
        val (annId, annToken) = signIn("ann_t")
        val post = server.post(annId, annToken, "my post")
        val bob = server.signUp("bob_t")
        server.backend.call("POST", "users/${bob.id}/likeFeedItem", bob.token, buildJsonObject { put("feedItemId", post); put("value", true) })
        server.backend.call("POST", "users/${bob.id}/followUser", bob.token, buildJsonObject { put("userId", annId); put("value", true) })
        server.backend.call("POST", "users/${bob.id}/comment", bob.token, buildJsonObject { put("feedItemId", post); put("text", "nice") })
        server.post(bob.id, bob.token, "look @ann_t")
        server.backend.call("PUT", "users/${bob.id}/topFriends", bob.token, buildJsonObject { put("friends", JsonArray(listOf(JsonPrimitive(annId)))) })

        val (alerts, list) = openInbox()
        fun tap(text: String) = list.rows().first { text in shownTexts(it) }.performClick()
        idleUntil { list.rows().size == 5 && list.rows().count { "bob_t" in shownTexts(it) } == 4 }

        for (row in listOf("followed you", "made you a top friend")) {
            tap(row)
            val profile = next(alerts, ProfileActivity::class.java)
            idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "bob_t" }
        }
        // The follower's picture on the row opens that user's profile too.
        list.rows().first { "followed you" in shownTexts(it) }.findViewById<View>(R.id.avatar_image).performClick()
        val byPicture = next(alerts, ProfileActivity::class.java)
        idleUntil { byPicture.findViewById<TextView>(R.id.title_text_id).text.toString() == "bob_t" }
        val mine = listOf("my post", "nice")
        for ((row, shown) in listOf("liked your post" to mine, "replied to your post" to mine, "mentioned you in a post" to listOf("look @ann_t"))) {
            tap(row)
            val detail = next(alerts, FeedItemActivity::class.java)
            idleUntil { viewTexts(detail.window.decorView).containsAll(shown) }
        }
        // The liked post's picture stands on its row (a follow's row has none) and opens the post too.
        val picture = list.rows().first { "liked your post" in shownTexts(it) }.findViewById<View>(R.id.badge_image)
        assertEquals(View.VISIBLE, picture.visibility)
        assertNotEquals(View.VISIBLE, list.rows().first { "followed you" in shownTexts(it) }.findViewById<View>(R.id.badge_image).visibility)
        picture.performClick()
        val byPost = next(alerts, FeedItemActivity::class.java)
        idleUntil { viewTexts(byPost.window.decorView).containsAll(mine) }
    }

    @Test
    fun aGrantedGameIdPermissionAlertOpensTheGameUsernameSettingsWhoseSaveShowsTheSuccessScreen() {
        val (annId, annToken) = signIn("ann_g")
        server.backend.call("PUT", "users/$annId/permissions", annToken, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })

        val (alerts, list) = openInbox()
        idleUntil { list.rows().size == 1 }
        // No user sent it: the row's picture is its kind's own.
        idleUntil { list.rows().single().findViewById<ImageView>(R.id.avatar_image).drawable != null }
        list.rows().single().performClick()
        val games = next(alerts, DaldeLioSettingsActivity::class.java)

        // From an alert, a saved username opens the success screen; its button closes both with success.
        idleUntil { games.findViewById<View>(R.id.robloxLayout).visibility == View.VISIBLE }
        games.findViewById<EditText>(R.id.robloxInput).setText("ann_builder")
        val save = games.findViewById<View>(R.id.button)
        idleUntil { save.isEnabled }
        save.performClick()
        val success = next(games, DaldeLioSuccessActivity::class.java)
        // Its button reads what it does (it read "action button", the layout's placeholder).
        assertEquals("Continue", success.findViewById<TextView>(R.id.action_button).text.toString())
        // The success screen's button stands below its title, not over it.
        idleUntil { success.findViewById<View>(R.id.action_button).height > 0 }
        assertTrue(success.findViewById<View>(R.id.title_view).bottom <= success.findViewById<View>(R.id.action_button).top)
        val asked = shadowOf(games).nextStartedActivityForResult
        success.findViewById<View>(R.id.action_button).performClick()
        assertTrue(success.isFinishing)
        shadowOf(games).receiveResult(asked.intent, shadowOf(success).resultCode, shadowOf(success).resultIntent)
        assertTrue(games.isFinishing)
        assertTrue(shadowOf(games).resultIntent.getBooleanExtra("GameUsernamesEntryActivitySubmitSuccess", false))
    }

    @Test
    fun aFollowAlertsButtonFollowsBackAndTurnsToFollowing() {
        val (annId, annToken) = signIn("ann_f")
        val bob = server.signUp("bob_f")
        server.backend.call("POST", "users/${bob.id}/followUser", bob.token, buildJsonObject { put("userId", annId); put("value", true) })

        val (alerts, list) = openInbox()
        // The list lies in its pull-to-refresh layout, as tall as it, laid out by the screen.
        idleUntil { list.childCount == 1 }
        val refresh = alerts.findViewById<View>(R.id.refresh_layout)
        assertEquals(list.top to list.bottom, refresh.top to refresh.bottom)
        fun button() = list.rows().single().findViewById<Button>(R.id.primary_button)
        idleUntil { list.rows().size == 1 && "bob_f" in shownTexts(list.rows().single()) }
        assertEquals("Follow", button().text.toString())
        // The button stands below the row's name and message, not over them.
        val row = list.rows().single()
        for (id in listOf(R.id.title, R.id.body)) assertTrue(row.findViewById<View>(id).bottom <= button().top)
        val tapped = SystemClock.uptimeMillis()
        button().performClick()
        // The stand-in has ann following bob, and the row's button shows it at once, not only once
        // the inbox's poll reloads it a minute later.
        idleUntil { bob.id in server.backend.call("GET", "users/$annId/following", annToken).jsonObject["users"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content } }
        idleUntil { button().text.toString() == "Following" }
        assertTrue(SystemClock.uptimeMillis() - tapped < 60_000)
    }

    @Test
    fun theInboxTakesTheNextPageAfterItsLastAlert() {
        val (annId, annToken) = signIn("ann_p")
        val bob = server.signUp("bob_p")
        // More than two of the stand-in's pages of 20 alerts.
        repeat(45) {
            val post = server.post(annId, annToken, "post $it")
            server.backend.call("POST", "users/${bob.id}/likeFeedItem", bob.token, buildJsonObject { put("feedItemId", post); put("value", true) })
        }

        val (_, list) = openInbox()
        // Scrolled to its end, the list asks for the page after its last alert.
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.rows().isNotEmpty() && list.adapter?.itemCount == 45 }
    }
}
