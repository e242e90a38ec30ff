package app.challenge

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.evnofen.feature.community.CommunitiesActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.ProfileActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.evnofen.feature.profile.session
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews
import testing.byId
import testing.shownTexts
import testing.viewTexts

/**
 * The home tab as the program opens it after sign-in: its feed (the stand-in's home feed of the
 * accounts the user follows; its placeholder rows gone once it has loaded), a like from the feed,
 * and a post opened from it on the post screen, with its comments and a new one, which its feed row
 * then counts; a community and a mention in a post's text and a featured community of the feed's
 * header open their screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class HomeTabTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** A session of [name] on the stand-in: its user id and token. */
    /** Signs [name] in, has them follow [followed] and opens the main tabs once the feed shows [shown]. */
    private fun mainTabsOf(name: String, followed: String, shown: String): android.app.Activity {
        SignedInStart.signIn(server, name)
        val (id, token) = server.session(name)
        server.backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", followed) })
        return SignedInStart.openMainTabs().also { main -> idleUntil { shown in viewTexts(main.window.decorView) } }
    }

    @Test
    fun theHomeFeedShowsThePostsOfTheAccountsTheUserFollows() {
        val bob = server.signUp("bob_feed")
        val carl = server.signUp("carl_feed")
        server.post(bob.id, bob.token, "bob's post")
        server.post(carl.id, carl.token, "carl's post")
        val main = mainTabsOf("ann_feed", bob.id, "bob's post")
        val texts = viewTexts(main.window.decorView)
        assertTrue(texts.toString(), "bob_feed" in texts)
        assertFalse(texts.toString(), "carl's post" in texts)
        // Its row says how long ago it was posted (a post neither pinned nor an ad shows its time).
        val time = testing.row(main.window.decorView, "bob's post").findViewById<TextView>(R.id.feed_item_post_time)
        assertTrue(time.isShown && time.text.isNotBlank())
        // The feed's error banner (its text always in the layout) stays hidden: every request of the tab was answered.
        assertEquals(View.GONE, main.findViewById<View>(R.id.error_banner).visibility)
    }

    /** The feed's placeholder rows (FeedView's shimmer list: an image and a button each) stand in for posts only while they load. */
    @Test
    fun onceLoadedTheFeedShowsItsPostsWithoutPlaceholderRows() {
        val bob = server.signUp("bob_loaded")
        server.post(bob.id, bob.token, "a loaded post")
        val main = mainTabsOf("ann_loaded", bob.id, "a loaded post")
        val list = main.findViewById<View>(R.id.feed_view).findViewById<View>(R.id.recycler_view)
        assertEquals(emptyList<View>(), byId(list, R.id.feed_item_button))
    }

    @Test
    fun aHeartTapLikesThePostOnTheStandIn() {
        val bob = server.signUp("bob_like")
        val post = server.post(bob.id, bob.token, "like me")
        val main = mainTabsOf("ann_like", bob.id, "like me")
        val heart = main.findViewById<TextView>(R.id.feed_item_heart_button)
        val unliked = heart.currentTextColor
        heart.performClick()
        val (_, token) = server.session("ann_like")
        val lookUp = { server.backend.call("POST", "feedItems/lookUp", token, buildJsonObject { put("ids", buildJsonArray { add(post) }) }) }
        idleUntil { lookUp().jsonObject["feedItems"]!!.jsonArray.single().jsonObject["selfLiked"]!!.jsonPrimitive.content == "true" }
        idleUntil { heart.text.toString() == "1" }
        // The liked heart (selected) shows in a colour of its own.
        assertTrue(heart.isSelected && heart.currentTextColor != unliked)
    }

    @Test
    fun aPostOpensFromTheFeedWithItsCommentsAndTakesANewOne() {
        noon.set()
        val bob = server.signUp("bob_comment")
        val post = server.post(bob.id, bob.token, "talk to me")
        server.backend.call("POST", "users/${bob.id}/comment", bob.token, buildJsonObject { put("feedItemId", post); put("text", "bob was here") })
        val main = mainTabsOf("ann_comment", bob.id, "talk to me")

        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = SignedInStart.next(main, FeedItemActivity::class.java)
        idleUntil { viewTexts(detail.window.decorView).containsAll(listOf("talk to me", "bob was here")) }

        // The user taps the input, types and sends; the first post asks to confirm the safety notice.
        val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view)
        input.findViewById<EditText>(R.id.edit_text).apply { requestFocus(); setText("ann was here") }
        val send = input.findViewById<View>(R.id.submit_button_icon)
        idleUntil { send.isEnabled }
        send.performClick()
        SignedInStart.confirmDialog()

        val (_, token) = server.session("ann_comment")
        val comments = { server.backend.call("GET", "feedItems/$post/comments", token).jsonObject["comments"]!!.jsonArray.map { (it as JsonObject)["text"]!!.jsonPrimitive.content } }
        idleUntil { comments() == listOf("bob was here", "ann was here") }
        idleUntil { "ann was here" in viewTexts(detail.window.decorView) }
        assertEquals("", input.findViewById<EditText>(R.id.edit_text).text.toString())
        // Back on the feed, the post's row counts the new comment.
        detail.finish()
        idleUntil { main.findViewById<TextView>(R.id.feed_item_comment_button).text.toString() == "2" }
    }

    @Test
    fun aCommunityAndAMentionInAPostOpenTheirScreens() {
        val bob = server.signUp("bob_links")
        val carl = server.signUp("carl_links")
        val text = "see /dogs and @carl_links"
        server.post(bob.id, bob.token, text)
        val main = mainTabsOf("ann_links", bob.id, text)
        val view = allViews(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        val spans = view.text as android.text.Spanned
        val tap = { word: String ->
            spans.getSpans(0, spans.length, android.text.style.ClickableSpan::class.java)
                .first { spans.subSequence(spans.getSpanStart(it), spans.getSpanEnd(it)).toString() == word }.onClick(view)
        }
        val started = {
            var intent: android.content.Intent? = null
            idleUntil { org.robolectric.Shadows.shadowOf(main).nextStartedActivity?.also { intent = it } != null }
            intent!!
        }
        // The community's link reads against the post behind it.
        val link = spans.getSpans(0, spans.length, android.text.style.ForegroundColorSpan::class.java)
            .first { spans.subSequence(spans.getSpanStart(it), spans.getSpanEnd(it)).toString() == "/dogs" }
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(link.foregroundColor, (view.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor) >= 3.0)
        tap("/dogs")
        started().let { assertEquals(CommunitiesActivity::class.java.name to "dogs", it.component!!.className to it.getStringExtra("Community")) }
        tap("@carl_links")
        started().let { assertEquals(ProfileActivity::class.java.name to carl.id, it.component!!.className to it.getStringExtra("userId")) }
    }

    @Test
    fun aFeaturedCommunityOfTheHeaderOpensItsFeed() {
        SignedInStart.signIn(server, "ann_featured")
        val main = SignedInStart.openMainTabs()
        // The featured communities' row shows them side by side: the second one shows beside the first.
        idleUntil { "#animals" in shownTexts(main.window.decorView) }
        allViews(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "#animals" }.performClick()
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(CommunitiesActivity::class.java.name to "animals", intent.component!!.className to intent.getStringExtra("Community"))
    }
}
