package com.jalromex.popjam.ui.create

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendRule
import java.io.File
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import com.jalromex.popjam.ui.rich_content.JavascriptBridge
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
 * comment keeps it too.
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
    fun aGifOnADrawingSentAsAPostsCommentShowsOnTheComment() {
        noon.set()
        val bob = server.signUp("bob_gif")
        server.post(bob.id, bob.token, "draw me a gif")
        SignedInStart.signIn(server, "ann_gif")
        val (annId, annToken) = server.session("ann_gif")
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "draw me a gif" in shownTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        detail.findViewById<View>(R.id.feed_item_detail_comment_input_view).findViewById<View>(R.id.create_button).performClick()
        SignedInStart.confirmDialog()
        val create = next(detail, CreateActivity::class.java)
        draw(create)
        placeGif(create)
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        idleUntil { create.isFinishing }
        // The stand-in answers the comment with the GIF's position, which the post screen's comment shows over its picture.
        idleUntil { byId(detail.window.decorView, R.id.animated_stickers).any { (it as ViewGroup).childCount == 1 } }
    }

    /** The sticker tab's keyboard offers the GIF page; the page's pick (g-wave) is placed on the drawing, with its mask. */
    private fun placeGif(create: CreateActivity) {
        create.findViewById<View>(R.id.stickerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keyboard = create.findViewById<View>(R.id.sticker_keyboard)
        val gifs = create.findViewById<View>(R.id.giphy_pick)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(keyboard.visibility, gifs.visibility))
        gifs.performClick()
        val page = next(create, StandardWebViewActivity::class.java)
        val asked = shadowOf(create).nextStartedActivityForResult
        val webView = page.findViewById<WebViewWithBridge>(R.id.MainWebView)
        (shadowOf(webView).getJavascriptInterface("StudioBridge") as JavascriptBridge)
            .postMessage("""[{"type":"getGiphyID","data":"g-wave"}]""")
        shadowOf(create).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        // The GIF is placed once downloaded, which hides the keyboard, and its transparency mask (the
        // stand-in's, under external_sticker) is fetched; the post sent carries the GIF.
        idleUntil { keyboard.visibility == View.GONE }
        idleUntil { File(create.cacheDir, "masks/g-wave.png/.g-wave.png").exists() }
    }
}
