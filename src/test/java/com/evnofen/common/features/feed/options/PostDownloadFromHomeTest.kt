package com.evnofen.common.features.feed.options

import android.app.DownloadManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * The user's own photo post in the home feed downloaded from its more-options dialog: the dialog's
 * download button hands the post's picture to the system's download manager and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class PostDownloadFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun theOwnPhotoPostsDownloadButtonDownloadsItsPicture() {
        SignedInStart.signIn(server, "gil_save")
        val (id, token) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "gil_save"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        val png = java.util.Base64.getEncoder().encodeToString(java.io.File("stubs/backend/data/files/stickers/starter/star.png").readBytes())
        val picture = server.backend.call("POST", "users/$id/postToFeed", token,
            buildJsonObject { put("text", "save me"); put("containsPhoto", true); put("imageData", png) })
            .jsonObject["feedItem"]!!.jsonObject["imageSrc"]!!.jsonPrimitive.content
        val main = SignedInStart.openMainTabs()
        idleUntil { "save me" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_more_options).performClick()
        val dialog = next(main, FeedItemActionsDialogActivity::class.java)
        dialog.findViewById<View>(R.id.downloadButton).performClick()

        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(picture, shadowOf(request).uri.toString())
        assertTrue(dialog.isFinishing)
    }
}
