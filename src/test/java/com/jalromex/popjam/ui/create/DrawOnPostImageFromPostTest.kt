/*
 * Checks that tapping a post's photo on the post screen opens the creation tool with that photo as
 * the drawing's background. One user posts an all-green PNG straight through the rule's backend. A
 * second user signs in, follows the first and opens the main tabs. From the feed, the reply button
 * leads to the post screen, where the loaded photo is tapped and the dialog confirmed. The test
 * then checks that the creation tool's intent names the post and that its drawing view draws green
 * at its centre.
 */
package com.jalromex.popjam.ui.create

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import backend.BackendRule
import com.evnofen.common.features.feed.item.content.image.FeedItemContentImage
import com.evnofen.feature.feeditem.FeedItemActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.viewTexts
import java.io.ByteArrayOutputStream
import java.util.Base64

/**
 * A post's photo tapped on the post screen opens the creation tool for a comment on that post,
 * past the safety dialog, with the photo handed over (CachedBitmaps) as the drawing's background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawOnPostImageFromPostTest {
    /**
     * A class rule, so one backend serves every test of this class.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aPostsPhotoTappedOnThePostScreenIsTheCreationToolsBackground() {
        noon.set()
        val bob = server.signUp("bob_bg")
        // A 40×40 PNG filled with Color.GREEN; PNG is lossless, so the decoded photo keeps exactly
        // that colour for the final pixel comparison.
        val green = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The post is made directly as bob, with the image base64-encoded under imageData; only
        // the new feed item's id is kept, to match against the creation tool's intent.
        val post = server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject {
            put("text", "draw on me"); put("containsPhoto", true); put("imageData", Base64.getEncoder().encodeToString(green))
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        SignedInStart.signIn(server, "ann_bg")
        // A second login as ann gives her id and token for the follow call; the password "secret"
        // must match the one signIn uses.
        val (annId, annToken) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_bg"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "draw on me" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_reply_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)

        var photo: FeedItemContentImage? = null
        // The post screen's photo loads after it opens, so this polls until an image view has a
        // bitmap and keeps that view for the tap.
        idleUntil {
            photo = allViews(detail.window.decorView).filterIsInstance<FeedItemContentImage>().firstOrNull { it.bitmap != null }
            photo != null
        }
        photo!!.findViewById<View>(R.id.postImage).performClick()
        // The tap first shows the safety dialog; confirming it goes on to the creation tool.
        SignedInStart.confirmDialog()
        val create = next(detail, CreateActivity::class.java)
        // The extra under OPTIONAL_FEED_ITEM_ID must equal the post's id.
        assertEquals(post, create.intent.getStringExtra("OPTIONAL_FEED_ITEM_ID"))
        // The drawing view, as shown, has the post's green photo under the drawing.
        val drawing = create.findViewById<View>(R.id.mDrawingView)
        // Each poll draws the drawing view into a fresh bitmap at its current size, until its
        // centre pixel is the photo's green.
        idleUntil {
            Bitmap.createBitmap(drawing.width, drawing.height, Bitmap.Config.ARGB_8888)
                .also { drawing.draw(Canvas(it)) }.getPixel(drawing.width / 2, drawing.height / 2) == Color.GREEN
        }
    }
}
