package app.discover

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.gallery.BannerCarouselView
import com.evnofen.common.features.gallery.SquareCarouselView
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.gwm.JWMEventDetailActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.sticker_store.JCStoreActivity
import enums.NavigationTab
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.find
import testing.row
import testing.shownTexts

/**
 * The Discover tab's banner carousel (the stand-in's mixed "Featured" section): it shows the daily
 * challenge, the upcoming event and the sticker packs, and a tapped banner opens what the app opens
 * for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w360dp-h1600dp")
class DiscoverBannerTest {

    companion object {
        @Volatile private var now = System.currentTimeMillis()
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { now }))
    }

    /** The screen that [from] starts next (not built). */
    private fun started(from: Activity): String? {
        var intent: android.content.Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!.component?.className
    }

    /** Clicks the nearest clickable view around the shown text [text] under [root]. */
    private fun click(root: View, text: String) {
        var view: View = find(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun theBannerShowsTheChallengeAnEventAndThePacksAndATappedBannerOpensItsScreen() {
        val backend = server.backend
        // The host, made three days ago (old enough to make a group), makes a group, posts the daily challenge and an event tomorrow.
        now = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        backend.call("POST", "users", body = buildJsonObject { put("username", "host_1"); put("password", "secret") })
        now = System.currentTimeMillis()
        val session = backend.call("POST", "users/login", body = buildJsonObject { put("username", "host_1"); put("password", "secret") }).jsonObject
        val token = session["sessionToken"]!!.jsonPrimitive.content
        val id = session["userId"]!!.jsonPrimitive.content
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", "jamclub"); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        val png = SignedInStart.starPng
        backend.call("PUT", "communities/$group", token, buildJsonObject { put("name", "jamclub"); put("category", "music"); put("imageData", png) })
        backend.call("POST", "users/$id/postToFeed", token, buildJsonObject {
            put("text", "Draw a cat #dailychallenge"); put("containsPhoto", true); put("imageData", png)
        })
        val event = backend.call("POST", "users/$id/postToFeed", token, buildJsonObject {
            put("title", "Jam night"); put("text", "Come and jam"); put("communityId", group)
            put("eventTimestamp", (System.currentTimeMillis() + 24 * 3600 * 1000L).toString())
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        SignedInStart.signIn(server, "ann_1")
        val main = SignedInStart.openMainTabs(NavigationTab.DISCOVER)
        val banner = { allViews(main.window.decorView).filterIsInstance<BannerCarouselView>().firstOrNull() }
        // Each banner fills the row: the carousel is scrolled to each in turn (the challenge, the event, the first pack).
        val shows = { position: Int, text: String ->
            idleUntil { banner()?.scrollToPosition(position); text in banner()?.let(::shownTexts).orEmpty() }
        }
        shows(0, "Draw a cat #dailychallenge")
        // The challenge opens its post, the event its detail screen.
        click(banner()!!, "Draw a cat #dailychallenge")
        assertEquals(FeedItemActivity::class.java.name, started(main))
        shows(1, "Come and jam")
        click(banner()!!, "Come and jam")
        // The event's detail, for the event's post (where its comments go) and its host.
        val detail = next(main, JWMEventDetailActivity::class.java).intent
        assertEquals(listOf(event, id), listOf("Feed_Item_ID", "userId").map { detail.getStringExtra(it) })
        // A sticker pack's texts lie clear of each other, and its button, tapped as a finger would, opens the sticker store.
        shows(2, "Starter")
        val pack = row(banner()!!, "Starter")
        val boxes = allViews(pack).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        boxes.forEachIndexed { i, a -> boxes.drop(i + 1).forEach { b -> assertFalse("$a over $b", Rect.intersects(a, b)) } }
        val button = pack.findViewById<View>(R.id.action_button)
        // The button shows its icon and no word (it read "action button", the layout's placeholder).
        assertEquals("", (button as TextView).text.toString())
        val (x, y) = IntArray(2).also { button.getLocationInWindow(it) }.let { it[0] + button.width / 2f to it[1] + button.height / 2f }
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(JCStoreActivity::class.java.name, started(main))
        // The large carousel's (Trending communities) tile is its picture, as wide as the tile and square: the group's cover, loaded from the stand-in.
        lateinit var tile: View
        idleUntil { allViews(main.window.decorView).filterIsInstance<SquareCarouselView>().firstOrNull()?.getChildAt(0)?.also { tile = it } != null }
        assertEquals(tile.width to tile.height, tile.findViewById<View>(R.id.shapeable_image).let { it.width to it.height })
        idleUntil { tile.findViewById<ImageView>(R.id.shapeable_image).drawable is BitmapDrawable }
    }
}
