package com.jalromex.popjam.ui.create

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.byId
import testing.row
import testing.shownTexts

/**
 * A GIF from the creation tool's sticker keyboard: its GIF button opens the GIF web page, whose pick
 * (the page's getGiphyID message) comes back to the tool; the GIF is looked up on the stand-in
 * (`/gifs/{id}`), downloaded and placed on the canvas with its mask, and the post sent keeps it as
 * a sticker, which the post screen shows over the post's picture; sent as a post's comment, the
 * comment keeps it too. A sixth GIF is refused with the tool's limit of five, and the post keeps five.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class GifStickerFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aGifPickedFromTheCreationToolsStickerKeyboardIsPostedWithThePost() {
        noon.set()
        SignedInStart.signIn(server, "gil_gif")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.create_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        val create = next(main, CreateActivity::class.java)
        draw(create)
        placeGif(create)
        postWithCaption(create, "waving")
        // Opened from the home feed, the post screen shows the GIF over the post's picture.
        idleUntil { "waving" in shownTexts(main.window.decorView) }
        row(main.window.decorView, "waving").findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        idleUntil { byId(detail.window.decorView, R.id.stickersView).any { (it as ViewGroup).childCount == 1 } }

        val post = onlyPost(server, "gil_gif")
        val gif = post["stickerPositions"]!!.jsonArray.single().jsonObject
        assertEquals(listOf("g-wave", "Giphy"), listOf("giphyId", "stickerPackName").map { gif[it]!!.jsonPrimitive.content })
    }

    @Test
    fun aSixthGifIsRefusedAndThePostKeepsFive() {
        noon.set()
        SignedInStart.signIn(server, "gil_six")
        val create = openCreationTool().second
        repeat(6) { placeGif(create) }
        assertEquals("You can place at most 5 animated stickers", ShadowToast.getTextOfLatestToast())
        postWithCaption(create, "five")
        assertEquals(5, onlyPost(server, "gil_six")["stickerPositions"]!!.jsonArray.size)
    }
}
