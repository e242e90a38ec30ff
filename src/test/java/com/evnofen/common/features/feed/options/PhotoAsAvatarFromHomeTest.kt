package com.evnofen.common.features.feed.options

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.common.features.feed.item.content.image.FeedItemContentImage
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews

/**
 * The user's own photo post in the home feed made the profile image from its more-options dialog:
 * the photo shown in the row is sent to the stand-in, which keeps it as the user's avatar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class PhotoAsAvatarFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aPhotoPostMadeTheProfileImageIsTheStandInsAvatar() {
        SignedInStart.signIn(server, "gil_photo")
        val (id, token) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "gil_photo"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        val png = java.util.Base64.getEncoder().encodeToString(java.io.File("stubs/backend/data/files/stickers/starter/star.png").readBytes())
        server.backend.call("POST", "users/$id/postToFeed", token,
            buildJsonObject { put("text", "my photo"); put("containsPhoto", true); put("imageData", png) })
        val main = SignedInStart.openMainTabs()
        // The row's photo has loaded; its more-options button hands it to the dialog.
        var row: View? = null
        idleUntil {
            row = allViews(main.window.decorView).filterIsInstance<FeedItemContentImage>().firstOrNull { it.bitmap != null }
            row != null
        }
        var view: View = row!!
        while (view.findViewById<View>(R.id.feed_item_more_options) == null) view = view.parent as View
        view.findViewById<View>(R.id.feed_item_more_options).performClick()
        val dialog = next(main, FeedItemActionsDialogActivity::class.java)
        dialog.findViewById<View>(R.id.profileImageButton).performClick()
        idleUntil {
            server.backend.call("GET", "users/current", token).jsonObject["avatar"]?.jsonObject?.get("imageSrc") != null
        }
    }
}
