package com.jalromex.popjam.ui.create

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.creationtool.textinput.CreationToolInputActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.ProfileFragment
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import testing.DeviceNoon
import testing.FlagFile
import testing.SignedInStart
import testing.shownTexts
import testing.viewTexts
import testing.byId
import testing.row
import java.net.URL
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The main tabs' create button, under the program's own start: the post permission rule (posting
 * hours, then the safety dialog the first time) opens the creation tool, or outside the hours shows them; a drawing sent with a
 * caption from the tool's text input goes to the stand-in and shows in the user's home feed; with a
 * group picked there, it goes to that group; opened from a post's comment input, the drawing is
 * posted as the post's comment, unless the user's image posting is off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateFromTabsTest {
    companion object {
        /** The stand-in's clock runs two days ahead once [later] is set: a group's owner must be a day old. */
        @Volatile var later = 0L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + later }))
    }

    @get:Rule val noon = DeviceNoon()
    @get:Rule val flags = FlagFile()

    @Test
    fun outsidePostingHoursTheCreateButtonShowsTheHours() {
        // Three in the morning on the device (its zone set so), outside posting hours (6:00 to 23:00).
        val offset = Math.floorMod(3 - ZonedDateTime.now(ZoneOffset.UTC).hour, 24).let { if (it > 14) it - 24 else it }
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        SignedInStart.signIn(server, "cal_1")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.create_button).performClick()
        // The hours dialog comes up in the tool's place, its hours read from the app config on a 12-hour clock (23:00 to 6:00).
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.opening_hours_text)?.text?.toString() == "Closed from 11:00 pm until 6:00 am." }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aDrawingPostedFromTheCreateButtonShowsInTheHomeFeed() {
        noon.set()
        SignedInStart.signIn(server, "ann_1")
        val (main, create) = openCreationTool()
        draw(create)
        stroke(create, 8f)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        // Send asks for the caption (and a group) in the tool's text input, whose result posts.
        val input = next(create, CreationToolInputActivity::class.java)
        val asked = shadowOf(create).nextStartedActivityForResult
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("my first post")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        assertTrue(input.isFinishing)
        shadowOf(create).receiveResult(asked.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)

        // The stand-in's answer closes the tool and puts the post at the top of the home feed.
        idleUntil { create.isFinishing }
        idleUntil { "my first post" in shownTexts(main.window.decorView) }
        // (the row's time, such as "1s", left out)
        assertEquals(listOf("ann_1", "my first post"), shownTexts(main.window.decorView).filterNot { Regex("-?\\d+[smhd]").matches(it) }.let { it.subList(it.indexOf("ann_1"), it.indexOf("ann_1") + 2) })
        // The row shows the whole (square) picture: both lines, the one along its top too.
        val picture = row(main.window.decorView, "my first post").findViewById<ImageView>(R.id.postImage)
        idleUntil { picture.drawable is BitmapDrawable }
        val shown = (picture.drawable as BitmapDrawable).bitmap
        val red = (0 until shown.height).filter { y -> (0 until shown.width).any { shown.getPixel(it, y).let { p -> Color.red(p) > 200 && Color.green(p) < 80 } } }
        assertEquals(1, red.zipWithNext().count { (a, b) -> b > a + 1 })
    }

    @Test
    fun aDrawingPostedWhileTheProfileTabShowsOpensTheHomeTabWithIt() {
        noon.set()
        SignedInStart.signIn(server, "pat_1")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment } }
        main.findViewById<View>(R.id.create_button).performClick()
        SignedInStart.confirmDialog()
        val create = next(main, CreateActivity::class.java)
        draw(create)
        postWithCaption(create, "posted from my profile")
        // The post's answer takes the tabs back to Home (a tab chosen from within the store's
        // dispatch of the new post), whose feed shows it.
        idleUntil { "posted from my profile" in shownTexts(main.window.decorView) }
    }

    private fun account(name: String) = server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

    @Test
    fun aDrawingPostedToAGroupPickedInTheToolGoesToThatGroup() {
        noon.set()
        // A day-old account's group, which the poster has joined.
        account("gus_7")
        later = 2 * 24 * 60 * 60 * 1000L
        val gus = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "gus_7"); put("password", "secret") })
        val groupId = server.backend.call("POST", "communities", gus.jsonObject["sessionToken"]!!.jsonPrimitive.content,
            buildJsonObject { put("name", "Drawers"); put("category", "art") }).jsonObject["id"]!!.jsonPrimitive.content
        val (halId, halToken) = account("hal_8")
        server.backend.call("POST", "users/$halId/communities", halToken, buildJsonObject { putJsonArray("communityIds") { add(groupId) } })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        runBlocking { (app.generatedComponent() as AppComponent).sessionRepository.login("hal_8", "secret") }
        val (main, create) = openCreationTool()
        draw(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        // The tool's text input lists the user's groups; the one picked goes with the caption.
        val input = next(create, CreationToolInputActivity::class.java)
        val asked = shadowOf(create).nextStartedActivityForResult
        idleUntil { "Drawers" in shownTexts(input.window.decorView) }
        // The group list stands below the text input, not over it.
        idleUntil { input.findViewById<View>(R.id.group_post_selection).height > 0 }
        assertTrue(input.findViewById<View>(R.id.text_input).bottom <= input.findViewById<View>(R.id.group_post_selection).top)
        input.findViewById<RecyclerView>(R.id.group_post_selection_recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.post_title).performClick()
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("for the group")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        shadowOf(create).receiveResult(asked.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        idleUntil { create.isFinishing }
        idleUntil { "for the group" in shownTexts(main.window.decorView) }
        val groupFeed = server.backend.call("GET", "communities/$groupId/feed", halToken).jsonObject["feedItems"]!!.jsonArray
        assertEquals(listOf("for the group"), groupFeed.map { it.jsonObject["text"]!!.jsonPrimitive.content })
    }

    @Test
    fun aDrawingFromAPostsCommentInputIsPostedAsItsComment() {
        noon.set()
        val bob = server.signUp("bob_3")
        val post = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "draw me") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val (annId, annToken) = account("ann_3")
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        runBlocking { (app.generatedComponent() as AppComponent).sessionRepository.login("ann_3", "secret") }
        val main = SignedInStart.openMainTabs()
        idleUntil { "draw me" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)

        // The comment input's create button, past the safety dialog, opens the creation tool for the post.
        detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<View>(R.id.create_button).performClick()
        SignedInStart.confirmDialog()
        val create = next(detail, CreateActivity::class.java)
        draw(create)
        placeGif(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        idleUntil { create.isFinishing }
        // The stand-in answers the comment with the GIF's position, which the post screen's comment shows over its picture.
        idleUntil { byId(detail.window.decorView, R.id.animated_stickers).any { (it as ViewGroup).childCount == 1 } }

        // The stand-in keeps the drawing as the comment's image.
        val comment = server.backend.call("GET", "feedItems/$post/comments", annToken).jsonObject["comments"]!!.jsonArray.single().jsonObject
        val image = URL(comment["imageSrc"]!!.jsonPrimitive.content).readBytes()
        assertEquals(listOf(0xFF, 0xD8), image.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun aDrawingForAPostsCommentIsNotPostedWhenImagePostingIsOff() {
        noon.set()
        // Accounts made after the flag's cutoff ask their permissions; this one's have image uploading off.
        flags.set("""{"disable-image-uploading-flow-base-timestamp": "1"}""")
        val bob = server.signUp("bob_4")
        val post = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "draw me too") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val (annId, annToken) = account("ann_4")
        server.backend.call("PUT", "users/$annId/permissions", annToken, buildJsonObject { putJsonArray("permissions") { add("DisableImageUploading") } })
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        runBlocking { (app.generatedComponent() as AppComponent).sessionRepository.login("ann_4", "secret") }
        val main = SignedInStart.openMainTabs()
        idleUntil { "draw me too" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<View>(R.id.create_button).performClick()
        SignedInStart.confirmDialog()
        val safety = ShadowDialog.getLatestDialog()
        val create = next(detail, CreateActivity::class.java)
        draw(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()

        // The error dialog comes up over the tool, which stays open; the post has no comment.
        idleUntil { ShadowDialog.getLatestDialog().let { it != safety && it?.isShowing == true } }
        assertFalse(create.isFinishing)
        assertEquals(0, server.backend.call("GET", "feedItems/$post/comments", annToken).jsonObject["comments"]!!.jsonArray.size)
    }
}
