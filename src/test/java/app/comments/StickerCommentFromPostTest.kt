package app.comments

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.platform.app.InstrumentationRegistry
import app.alerts.model.Event
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.pickTheOnlyPacksFirstSticker
import com.jalromex.popjam.ui.sticker_store.JCStoreActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.allViews
import testing.viewTexts

/**
 * A sticker posted as a comment from a post's sticker keyboard (the comment input's toggle), opened
 * from the home feed: the keyboard's banner opens the store, whose Free button saves a pack; back on
 * the post, the pack's sticker picked from the keyboard reaches the stand-in as the comment's sticker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class StickerCommentFromPostTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aStickerPickedFromThePostsStickerKeyboardIsPostedAsItsComment() {
        val (keyboard, comments) = packGotFromThePostsKeyboard("sticker", "Starter")

        // Back on the post, the keyboard holds the pack; its first sticker is picked.
        pickTheOnlyPacksFirstSticker(keyboard)

        idleUntil { comments().isNotEmpty() }
        val sticker = comments().single()["sticker"]!!.jsonObject
        assertEquals(listOf("star", "starter", "Starter"), listOf("stickerId", "stickerPackId", "stickerPackName").map { sticker[it]!!.jsonPrimitive.content })
        assertEquals(View.GONE, keyboard.visibility)
    }

    /**
     * The user opens the store from the post's keyboard and backs out with no pack got: back on the
     * post, the keyboard shows no sticker (none of the store's first pack, which the user hasn't got,
     * to send as a comment).
     */
    @Test
    fun afterTheStoreTheKeyboardShowsNoPackTheUserHasNotGot() {
        val (keyboard, _) = packGotFromThePostsKeyboard("backout", null)
        val pager = keyboard.findViewById<View>(R.id.stickers_pager)
        // A pack's stickers come from the stand-in in far less than the three seconds waited here.
        var rounds = 0
        idleUntil { allViews(pager).any { it.id == R.id.stickerkeyboard_pack_image } || ++rounds > 30 }
        assertEquals(0, allViews(pager).count { it.id == R.id.stickerkeyboard_pack_image })
    }

    /**
     * Opens a post (followed in the home feed) and its sticker keyboard, whose banner opens the
     * store (the post stops), where [packName] (if any) is got with Free; the store is closed and
     * the post resumed. Gives the keyboard and the post's comments on the stand-in.
     */
    private fun packGotFromThePostsKeyboard(user: String, packName: String?): Pair<View, () -> List<JsonObject>> {
        noon.set()
        val bob = server.signUp("bob_$user")
        val post = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "send a sticker") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        SignedInStart.signIn(server, "ann_$user")
        val (annId, annToken) = server.session("ann_$user")
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "send a sticker" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)

        // The user taps the input; its toggle shows the keyboard, which has no pack yet; its banner opens the store.
        val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view)
        input.findViewById<View>(R.id.edit_text).requestFocus()
        val toggle = input.findViewById<View>(R.id.keyboard_toggle_icon)
        idleUntil { toggle.hasOnClickListeners() }
        toggle.performClick()
        val keyboard = detail.findViewById<View>(R.id.feed_item_sticker_keyboard)
        assertEquals(View.VISIBLE, keyboard.visibility)
        // The post screen offers no GIFs (only the creation tool sets the keyboard's GIF button).
        assertEquals(View.GONE, keyboard.findViewById<View>(R.id.giphy_pick).visibility)
        keyboard.findViewById<View>(R.id.giphy_banner).performClick()
        val store = next(detail, JCStoreActivity::class.java)
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync { instrumentation.callActivityOnPause(detail); instrumentation.callActivityOnStop(detail) }
        val list = store.findViewById<ListView>(R.id.storeListView)
        idleUntil { list.adapter.count > 0 }
        if (packName != null) {
            val pack = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Event).name == packName }
            list.getChildAt(pack).findViewById<View>(R.id.store_button).performClick()
        }
        store.finish()
        instrumentation.runOnMainSync { instrumentation.callActivityOnRestart(detail); instrumentation.callActivityOnStart(detail); instrumentation.callActivityOnResume(detail) }
        return keyboard to { server.backend.call("GET", "feedItems/$post/comments", annToken).jsonObject["comments"]!!.jsonArray.map { it as JsonObject } }
    }
}
