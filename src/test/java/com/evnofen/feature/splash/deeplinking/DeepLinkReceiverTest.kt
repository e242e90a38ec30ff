package com.evnofen.feature.splash.deeplinking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.daldelio.settings.DaldeLioSettingsActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.gwm.JWMEventDetailActivity
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.settings.settings.SettingsActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.custom_views.CreateTabView
import com.evnofen.feature.profile.session
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * Links on the app's host (https://sampleapp.example/...?action=...) as the program takes them: the
 * signed-in app is running (the launcher has reached the main tabs), a VIEW intent starts
 * DeepLinkReceiverActivity, whose handler opens what the link's action names with the stand-in's
 * data; and a push's link that the launcher is started with is handled once it has signed the user
 * in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class DeepLinkReceiverTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock can be set back, so that an account is old enough to create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
    }

    @get:Rule val noon = DeviceNoon()

    private val backend get() = server.backend

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** [name], signed in, with the launcher run into the main tabs. */
    private fun running(name: String) {
        SignedInStart.signIn(server, name)
        SignedInStart.openMainTabs()
    }

    private fun receive(query: String): Activity = Robolectric.buildActivity(
        DeepLinkReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://sampleapp.example/open?$query")),
    ).setup().get()

    /** A post of a new account's [owner] on the stand-in; its id. */
    private fun postOf(owner: String, text: String): String {
        val user = server.signUp(owner)
        return backend.call("POST", "users/${user.id}/postToFeed", user.token, buildJsonObject { put("text", text) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    /** A group of a two-day-old account's [owner], with an event tomorrow in it: the group's and the event's ids. */
    private fun groupWithEvent(owner: String, name: String): Pair<String, String> {
        shift = -2 * DAY
        val host = server.signUp(owner)
        shift = 0
        val token = backend.call("POST", "users/login", body = buildJsonObject { put("username", owner); put("password", "secret") })
            .jsonObject["sessionToken"]!!.jsonPrimitive.content
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", name); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        val event = backend.call("POST", "users/${host.id}/postToFeed", token, buildJsonObject {
            put("title", "Jam night"); put("text", "Come and jam"); put("communityId", group); put("gameName", "Roblox")
            put("eventTimestamp", (System.currentTimeMillis() + DAY).toString())
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        return group to event
    }

    @Test
    fun aPostLinkOpensThePost() {
        val post = postOf("bob_post", "linked post")
        running("ann_post")
        val link = Robolectric.buildActivity(DeepLinkReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://sampleapp.example/open?action=viewFeedItem&feedItemID=$post"))).setup()
        val detail = next(link.get(), FeedItemActivity::class.java)
        idleUntil { "linked post" in viewTexts(detail.window.decorView) }
        // Back from the post returns to the receiver unless it has closed; it must not open the post again.
        if (!link.get().isFinishing) link.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(link.get()).nextStartedActivity)
    }

    @Test
    fun aProfileLinkOpensTheProfileAndAFollowLinkFollowsOnTheStandIn() {
        val dan = server.signUp("dan_follow")
        running("cat_follow")
        fun followers() = backend.call("GET", "users/${dan.id}/followers").jsonObject["users"]!!.jsonArray
            .map { it.jsonObject["name"]!!.jsonPrimitive.content }

        val profile = next(receive("action=viewProfile&feedID=${dan.id}"), ProfileActivity::class.java)
        idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "dan_follow" }
        assertEquals(emptyList<String>(), followers())

        val followed = next(receive("action=follow&feedID=${dan.id}"), ProfileActivity::class.java)
        idleUntil { followers() == listOf("cat_follow") }
        idleUntil { followed.findViewById<TextView>(R.id.follow_button).text.toString() == "Following" }
    }

    @Test
    fun aGroupLinkOpensTheGroupPage() {
        val (group, _) = groupWithEvent("host_group", "linkclub")
        running("ann_group")
        val page = next(receive("action=viewCommunity&communityId=$group"), GroupNavigationActivity::class.java)
        idleUntil { "linkclub" in viewTexts(page.window.decorView) }
    }

    @Test
    fun aCreationLinkOpensTheToolThatRepliesToThePostWithoutAnUntrustedImageAndASettingsLinkTheSettings() {
        noon.set()
        val post = postOf("bob_create", "draw on me")
        running("ann_create")
        // The link's image is on the stand-in, no trusted host of the app's: it is not fetched for the tool.
        val image = "${backend.url}/files/stickers/starter/heart.png"
        val tool = next(receive("action=launchCreation&feedItemID=$post&imageUrl=${Uri.encode(image)}"), CreateActivity::class.java)
        assertFalse(tool.intent.hasExtra("CREATION_BITMAP_WITH_STICKERS"))
        tool.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        // Send posts the tool's drawing (here a blank one) as the post's reply on the stand-in.
        idleUntil { backend.call("GET", "feedItems/$post/comments").jsonObject["comments"]!!.jsonArray.size == 1 }
        idleUntil { tool.isFinishing }

        next(receive("action=settings"), SettingsActivity::class.java)
    }

    @Test
    fun aCreationLinkWithATrustedImageOpensTheToolOnceTheImagesFetchHasEnded() {
        noon.set()
        val post = postOf("bob_trusted", "draw here")
        running("ann_trusted")
        // The image is on a trusted host of the app's, so it is fetched first; that host is not reachable here.
        val image = "https://prod-cdn.sampleapp.example/heart.png"
        val tool = next(receive("action=launchCreation&feedItemID=$post&imageUrl=${Uri.encode(image)}"), CreateActivity::class.java)
        assertFalse(tool.intent.hasExtra("CREATION_BITMAP_WITH_STICKERS"))
    }

    @Test
    fun eventLinksOpenTheEventsTabAndTheEventWithItsInvitation() {
        noon.set()
        val (_, event) = groupWithEvent("host_event", "eventclub")
        running("ann_event")
        // The tabs are started first, the event's detail over them (the last started is taken first).
        val tab = receive("action=events&eventId=$event")
        val detail = next(tab, JWMEventDetailActivity::class.java)
        idleUntil { "Come and jam" in viewTexts(detail.window.decorView) }
        // Opened without its post's id, the detail sends a typed comment to the event's post.
        val input = detail.findViewById<View>(R.id.comment_input)
        input.findViewById<EditText>(R.id.edit_text).apply { requestFocus(); setText("Count me in") }
        idleUntil { input.findViewById<View>(R.id.submit_button_icon).isEnabled }
        input.findViewById<View>(R.id.submit_button_icon).performClick()
        SignedInStart.confirmDialog()
        idleUntil { "Count me in" in backend.call("GET", "feedItems/$event/comments").jsonObject["comments"]!!.jsonArray.map { it.jsonObject["text"]!!.jsonPrimitive.content } }
        val main = next(tab, MainTabsActivity::class.java)
        idleUntil { "Coming up: Roblox" in viewTexts(main.window.decorView) }

        val invited = next(receive("action=quadaRaInvitation&eventId=$event&title=You're%20in&body=See%20you&actionButtonTitle=Go"), JWMEventDetailActivity::class.java)
        assertEquals(event, invited.intent.getStringExtra("JWM_Event_ID"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(viewTexts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("You're in", "See you", "Go")))
    }

    @Test
    fun aPushLinkThatStartsTheLauncherIsHandledOnceItHasSignedTheUserIn() {
        val post = postOf("bob_push", "pushed post")
        SignedInStart.signIn(server, "ann_push")
        // A push's payload comes as the launcher's extras, with the link's parameters.
        val splash = SignedInStart.openSplash(intent = Intent().putExtra("action", "viewFeedItem").putExtra("feedItemID", post))
        val detail = next(splash, FeedItemActivity::class.java)
        idleUntil { "pushed post" in viewTexts(detail.window.decorView) }
    }

    @Test
    fun aPushLinkForAGameUsernameOpensItsSettingsFromTheLauncherAndTheMainTabsOnceClosed() {
        SignedInStart.signIn(server, "ann_gamer")
        val splash = SignedInStart.openSplash(intent = Intent().putExtra("action", "quadaRaCollectGamerId").putExtra("gamerIdType", "minecraftID"))
        val games = next(splash, DaldeLioSettingsActivity::class.java)
        assertEquals("MinecraftID", games.intent.getStringExtra("Game_Type"))

        games.findViewById<View>(R.id.dismissButton).performClick()
        val asked = shadowOf(splash).nextStartedActivityForResult
        shadowOf(splash).receiveResult(asked.intent, shadowOf(games).resultCode, shadowOf(games).resultIntent)
        next(splash, MainTabsActivity::class.java)
    }

    @Test
    fun aGameUsernameSavedFromAPushLinkIsReportedAsAddedFromTheLink() {
        SignedInStart.signIn(server, "amy_gamer")
        val (id, token) = server.session("amy_gamer")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        val splash = SignedInStart.openSplash(intent = Intent().putExtra("action", "quadaRaCollectGamerId").putExtra("gamerIdType", "robloxID"))
        val games = next(splash, DaldeLioSettingsActivity::class.java)
        idleUntil { games.findViewById<View>(R.id.robloxLayout).visibility == View.VISIBLE }
        games.findViewById<EditText>(R.id.robloxInput).setText("amy_builder")
        val save = games.findViewById<View>(R.id.button)
        idleUntil { save.isEnabled }
        save.performClick()

        // The launcher opened the screen with the link's area, which the added username's event carries.
        fun areas() = backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
            .filter { it["name"]!!.jsonPrimitive.content == "game_username_added" }
            .map { it["data"]!!.jsonObject["area"]!!.jsonPrimitive.content }
        idleUntil { areas().isNotEmpty() }
        assertEquals(setOf("deeplink_intent"), areas().toSet())
    }
}
