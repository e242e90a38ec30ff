package com.evnofen.feature.feeditem

import android.app.Activity
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.profile.ProfileActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import com.evnofen.feature.profile.session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts
import testing.viewTexts

/**
 * The post screen opened from the home feed: behind the post the default pattern is tiled; a heart
 * tap on the post likes it and shows its count,
 * the comment list brings its next page as it is scrolled down and keeps it when a comment is sent, a reply (the feed row's, a
 * comment's) mentions its author in the input, as does a mention typed there from its suggestions
 * (a group after a slash, from the group suggestions, is put in as its link),
 * a comment's author's name opens their profile (blocking there is ProfileActionsTest's), as does a
 * mention in a comment; a comment on a post opened from there leaves the first post's like shown, and
 * a rejam's screen opened after its original's shows its like, and a comment on a rejam opened over its
 * original counts on the original's screen too. Back
 * first closes the sticker keyboard, whose toggle shows its closed icon again, then leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class PostScreenFromHomeTest {

    companion object {
        /** How far the stand-in's clock stands from now (a group's owner must be a day old). */
        @Volatile private var offset = 0L
        @get:ClassRule @JvmStatic val server = BackendRule(backend.Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * 24 * 3600 * 1000L))
    }

    /** Comments are posted from 6:00 to 23:00 device time. */
    @get:Rule val noon = DeviceNoon()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** A session of [name] on the stand-in: its user id and token. */
    /** Signs [name] in following [followed], opens the home feed and from it (its row's [button]) the post screen of [text]. */
    private fun postScreenOf(name: String, followed: String, text: String, button: Int = R.id.feed_item_reply_button): Activity {
        SignedInStart.signIn(server, name)
        val (id, token) = server.session(name)
        server.backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", followed) })
        val main = SignedInStart.openMainTabs()
        idleUntil { text in viewTexts(main.window.decorView) }
        main.findViewById<View>(button).performClick()
        return next(main, FeedItemActivity::class.java).also { detail -> idleUntil { text in viewTexts(detail.window.decorView) } }
    }

    @Test
    fun aHeartTapOnThePostScreenLikesThePostAndShowsItsCount() {
        val bob = server.signUp("bob_detail_like")
        val post = server.post(bob.id, bob.token, "like me here")
        val detail = postScreenOf("ann_detail_like", bob.id, "like me here")
        // Its toolbar is the action bar, and shows no window title (the app's name) beside its own.
        assertFalse(detail.getString(R.string.app_name) in viewTexts(detail.findViewById<View>(R.id.feed_item_detail_toolbar)))
        // Its poster has chosen no background: the default star pattern is tiled behind the post.
        val pattern = detail.findViewById<View>(R.id.feed_background_pattern).background as BitmapDrawable
        assertEquals(Shader.TileMode.REPEAT, pattern.tileModeX)
        val heart = { detail.findViewById<TextView>(R.id.feed_item_heart_button) }
        heart().performClick()
        val (_, token) = server.session("ann_detail_like")
        val lookUp = { server.backend.call("POST", "feedItems/lookUp", token, buildJsonObject { put("ids", buildJsonArray { add(post) }) }) }
        idleUntil { lookUp().jsonObject["feedItems"]!!.jsonArray.single().jsonObject["selfLiked"]!!.jsonPrimitive.content == "true" }
        idleUntil { heart().text.toString() == "1" }
    }

    @Test
    fun scrollingThePostsCommentsBringsTheirNextPage() {
        noon.set()
        val bob = server.signUp("bob_comment_pages")
        val post = server.post(bob.id, bob.token, "many comments")
        // One a millisecond apart, so that the stand-in's order is theirs; a page is ten comments.
        (1..12).forEach {
            server.backend.call("POST", "users/${bob.id}/comment", bob.token, buildJsonObject { put("feedItemId", post); put("text", "note $it") })
            Thread.sleep(2)
        }
        val detail = postScreenOf("ann_comment_pages", bob.id, "many comments")
        val list = detail.findViewById<View>(R.id.feed_item_detail_comment_view).findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { "note 12" in viewTexts(list) }
        idleUntil { list.scrollBy(0, 100); "note 1" in shownTexts(list) }

        // A comment sent then leaves the pages loaded (only a refused one reloads them).
        sendComment(detail, "late note")
        idleUntil { server.backend.call("GET", "feedItems/$post/comments", bob.token).jsonObject["comments"]!!.jsonArray.size == 13 }
        val settled = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > settled }
        // The post, the day's row and all thirteen comments (a reload would hold the first ten).
        assertEquals(15, list.adapter!!.itemCount)
    }

    /** Types [text] in [screen]'s comment input, sends it and confirms the sending dialog. */
    /** Posts a picture (the starter star) with [text] as [id]: the post's id. */
    private fun postPicture(id: String, token: String, text: String): String {
        val png = SignedInStart.starPng
        return server.backend.call("POST", "users/$id/postToFeed", token,
            buildJsonObject { put("text", text); put("containsPhoto", true); put("imageData", png) }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    private fun sendComment(screen: Activity, text: String) {
        val input = screen.findViewById<View>(R.id.feed_item_detail_comment_input_view)
        input.findViewById<EditText>(R.id.edit_text).apply { requestFocus(); setText(text) }
        val send = input.findViewById<View>(R.id.submit_button_icon)
        idleUntil { send.isEnabled }
        send.performClick()
        SignedInStart.confirmDialog()
    }

    /** The view with [id] in the comment row that shows [text]. */
    private fun View.inRowOf(text: String, id: Int): View {
        var view: View = testing.allViews(this).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    /** A post of bob's with a comment of carl's on it, open on ann's post screen. */
    private fun postWithCarlsComment(tag: String): Pair<Activity, String> {
        val bob = server.signUp("bob_$tag")
        val carl = server.signUp("carl_$tag")
        val post = server.post(bob.id, bob.token, "post $tag")
        server.backend.call("POST", "users/${carl.id}/comment", carl.token, buildJsonObject { put("feedItemId", post); put("text", "carl's comment") })
        return postScreenOf("ann_$tag", bob.id, "post $tag").also { detail -> idleUntil { "carl's comment" in viewTexts(detail.window.decorView) } } to carl.id
    }

    @Test
    fun aReplyMentionsThePostsAndThenTheCommentsAuthorInTheInput() {
        // Opened from the feed row's reply, the post screen mentions the post's author.
        val (detail, _) = postWithCarlsComment("reply")
        val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<EditText>(R.id.edit_text)
        idleUntil { input.text.toString().trim() == "@bob_reply" }
        val reply = detail.window.decorView.inRowOf("carl's comment", R.id.reply_button) as TextView
        assertEquals("Reply", reply.text.toString())
        reply.performClick()
        idleUntil { input.text.toString().split(" ").filter { it.isNotEmpty() } == listOf("@bob_reply", "@carl_reply") }
    }

    /** [postWithCarlsComment]'s screen with [text] typed into its input, which is then left: its typing trigger runs when it loses focus. */
    private fun typedInTheInput(tag: String, text: String): Pair<Activity, EditText> {
        val (detail, _) = postWithCarlsComment(tag)
        val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<EditText>(R.id.edit_text)
        idleUntil { input.text.toString().trim() == "@bob_$tag" }
        input.requestFocus()
        input.setText(text)
        input.setSelection(input.text.length)
        input.clearFocus()
        return detail to input
    }

    @Test
    fun aMentionTypedInTheInputOffersTheUserWhoseRowFillsIt() {
        val (detail, input) = typedInTheInput("mention", "hi @carl_men")
        val list = detail.findViewById<View>(R.id.feed_item_detail_friends_list).findViewById<RecyclerView>(R.id.friends_recycler_view)
        idleUntil { "carl_mention" in viewTexts(list) }
        var row: View = testing.allViews(list).filterIsInstance<TextView>().first { it.text.toString() == "carl_mention" }
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        idleUntil { input.text.toString().trim() == "hi @carl_mention" }
    }

    @Test
    fun aGroupTypedAfterASlashInTheInputOffersTheGroupWhoseRowFillsIt() {
        offset = -2 * 24 * 3600 * 1000L
        val dee = server.signUp("dee_slash")
        offset = 0
        server.backend.call("POST", "communities", dee.token, buildJsonObject { put("name", "Slash painters"); put("category", "art") })
        // The word after the slash searches the groups.
        val (detail, input) = typedInTheInput("slash", "hi /slash")
        val list = detail.findViewById<RecyclerView>(R.id.feed_item_detail_group_selector)
        idleUntil { "Slash painters" in viewTexts(list) }
        testing.row(list, "Slash painters").performClick()
        idleUntil { input.text.toString().trim() == "hi /Slash painters/" }
    }

    @Test
    fun aCommentsAuthorNameOpensTheirProfile() {
        val (detail, _) = postWithCarlsComment("name")
        detail.window.decorView.inRowOf("carl's comment", R.id.profile_name).performClick()
        val profile = next(detail, ProfileActivity::class.java)
        idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "carl_name" }
    }

    @Test
    fun aPostLikedAfterCommentingOnAnotherPostOpenedOverItShowsItsLike() {
        noon.set()
        // From the post, the commenter's profile opens one of carl's posts, which the user comments on.
        val (detail, carlId) = postWithCarlsComment("stack")
        val (_, carlToken) = server.session("carl_stack")
        val carlsPost = postPicture(carlId, carlToken, "carl draws")
        detail.window.decorView.inRowOf("carl's comment", R.id.profile_name).performClick()
        val profile = next(detail, ProfileActivity::class.java)
        val grid = profile.findViewById<RecyclerView>(R.id.profileFeed)
        idleUntil { grid.apply { measure(0, 0); layout(0, 0, 1000, 4000) }.childCount == 1 }
        grid.getChildAt(0).performClick()
        val other = next(profile, FeedItemActivity::class.java)
        idleUntil { "carl draws" in viewTexts(other.window.decorView) }
        sendComment(other, "nice drawing")
        idleUntil { server.backend.call("GET", "feedItems/$carlsPost/comments", carlToken).jsonObject["comments"]!!.jsonArray.size == 1 }
        other.finish()
        profile.finish()
        // Back on the first post, a heart tap shows its like.
        detail.findViewById<TextView>(R.id.feed_item_heart_button).performClick()
        idleUntil { detail.findViewById<TextView>(R.id.feed_item_heart_button).text.toString() == "1" }
    }

    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough for both rows
    fun aRejamsPostScreenOpenedAfterItsOriginalsShowsItsLike() {
        val bob = server.signUp("bob_rejam_like")
        val carl = server.signUp("carl_rejam_like")
        val post = postPicture(bob.id, bob.token, "bob draws")
        Thread.sleep(2)
        server.backend.call("POST", "users/${carl.id}/rejam", carl.token, buildJsonObject { put("feedItemId", post); put("text", "carl shares") })
        SignedInStart.signIn(server, "ann_rejam_like")
        val (id, token) = server.session("ann_rejam_like")
        listOf(bob.id, carl.id).forEach { server.backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", it) }) }
        val main = SignedInStart.openMainTabs()
        idleUntil { testing.byId(main.window.decorView, R.id.feed_item_comment_button).size == 2 }
        val open = { row: Int -> testing.byId(main.window.decorView, R.id.feed_item_comment_button)[row].performClick()
            next(main, FeedItemActivity::class.java).also { detail -> idleUntil { "bob draws" in viewTexts(detail.window.decorView) } } }
        // Bob's post's own screen first (its row is below carl's rejam), then, back, the rejam's.
        open(1).finish()
        val detail = open(0)
        val heart = { detail.findViewById<TextView>(R.id.feed_item_heart_button) }
        heart().performClick()
        idleUntil { heart().text.toString() == "1" && heart().isSelected }
    }

    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough for the picture and its comment
    fun aCommentOnARejamOpenedOverItsOriginalCountsOnTheOriginalsScreen() {
        noon.set()
        val bob = server.signUp("bob_rejam_over")
        val carl = server.signUp("carl_rejam_over")
        val post = postPicture(bob.id, bob.token, "bob draws")
        server.backend.call("POST", "users/${carl.id}/comment", carl.token, buildJsonObject { put("feedItemId", post); put("text", "carl's comment") })
        server.backend.call("POST", "users/${carl.id}/rejam", carl.token, buildJsonObject { put("feedItemId", post); put("text", "carl shares") })
        val detail = postScreenOf("ann_rejam_over", bob.id, "bob draws", R.id.feed_item_comment_button)
        val count = { detail.findViewById<TextView>(R.id.feed_item_comment_button).text.toString() }
        idleUntil { "carl's comment" in viewTexts(detail.window.decorView) && count() == "1" }
        detail.window.decorView.inRowOf("carl's comment", R.id.profile_name).performClick()
        val profile = next(detail, ProfileActivity::class.java)
        val grid = profile.findViewById<RecyclerView>(R.id.profileFeed)
        idleUntil { grid.apply { measure(0, 0); layout(0, 0, 1000, 4000) }.childCount == 1 }
        grid.getChildAt(0).performClick()
        val other = next(profile, FeedItemActivity::class.java)
        idleUntil { "bob draws" in viewTexts(other.window.decorView) }
        sendComment(other, "nice drawing")
        idleUntil { server.backend.call("GET", "feedItems/$post/comments", bob.token).jsonObject["comments"]!!.jsonArray.size == 2 }
        idleUntil { other.findViewById<TextView>(R.id.feed_item_comment_button).text.toString() == "2" }
        other.finish()
        profile.finish()
        idleUntil { count() == "2" }
    }

    @Test
    fun aMentionInACommentOpensTheMentionedUsersProfile() {
        val bob = server.signUp("bob_tap")
        val carl = server.signUp("carl_tap")
        val post = server.post(bob.id, bob.token, "post tap")
        server.backend.call("POST", "users/${bob.id}/comment", bob.token, buildJsonObject { put("feedItemId", post); put("text", "ask @carl_tap") })
        val detail = postScreenOf("ann_tap", bob.id, "post tap")
        idleUntil { "ask @carl_tap" in viewTexts(detail.window.decorView) }
        val comment = testing.allViews(detail.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "ask @carl_tap" }
        // As a tap does (LinkMovementMethod): the first link span under the touched character.
        val at = comment.text.indexOf("@carl_tap") + 1
        (comment.text as android.text.Spanned).getSpans(at, at, android.text.style.ClickableSpan::class.java).first().onClick(comment)
        assertEquals(carl.id, next(detail, ProfileActivity::class.java).intent.getStringExtra("userId"))
    }

    @Test
    fun backFirstClosesTheStickerKeyboardAndItsToggleShowsTheClosedIconAgain() {
        val bob = server.signUp("bob_detail_back")
        server.post(bob.id, bob.token, "back here")
        val detail = postScreenOf("ann_detail_back", bob.id, "back here")
        val toggle = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<View>(R.id.keyboard_toggle_icon)
        idleUntil { toggle.hasOnClickListeners() }
        // The icon the toggle shows, as it records it.
        val closed = toggle.tag
        toggle.performClick()
        val keyboard = detail.findViewById<View>(R.id.feed_item_sticker_keyboard)
        assertEquals(View.VISIBLE, keyboard.visibility)
        // The back key calls the screen's onBackPressed.
        detail.onBackPressed()
        assertEquals(View.GONE, keyboard.visibility)
        assertEquals(closed, toggle.tag)
        assertFalse(detail.isFinishing)
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
    }
}
