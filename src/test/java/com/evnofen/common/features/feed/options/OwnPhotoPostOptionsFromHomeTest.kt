package com.evnofen.common.features.feed.options

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.common.features.feed.item.content.image.FeedItemContentImage
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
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
import org.robolectric.shadows.ShadowToast
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews

/**
 * The user's own photo post in the home feed, acted on from its more-options dialog: the download
 * button hands the post's picture to the system's download manager and closes, and the manager's
 * completion is reported to the stand-in's events with the picture's path; the profile-image
 * button sends the photo shown in the row to the stand-in, which keeps it as the user's avatar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class OwnPhotoPostOptionsFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** [name] signs in and posts a photo; the session token and the post's picture address. */
    private fun ownPhotoPost(name: String): Pair<String, String> {
        SignedInStart.signIn(server, name)
        val (id, token) = server.session(name)
        val png = SignedInStart.starPng
        val picture = server.backend.call("POST", "users/$id/postToFeed", token,
            buildJsonObject { put("text", "my photo"); put("containsPhoto", true); put("imageData", png) })
            .jsonObject["feedItem"]!!.jsonObject["imageSrc"]!!.jsonPrimitive.content
        return token to picture
    }

    /** The main tabs, once the row's photo has loaded; the row's options dialog. */
    private fun optionsOfTheLoadedRow(main: AppCompatActivity): FeedItemActionsDialogActivity {
        var row: View? = null
        idleUntil {
            row = allViews(main.window.decorView).filterIsInstance<FeedItemContentImage>().firstOrNull { it.bitmap != null }
            row != null
        }
        var view: View = row!!
        while (view.findViewById<View>(R.id.feed_item_more_options) == null) view = view.parent as View
        view.findViewById<View>(R.id.feed_item_more_options).performClick()
        return next(main, FeedItemActionsDialogActivity::class.java)
    }

    @Test
    fun theDownloadButtonDownloadsThePostsPicture() {
        val (_, picture) = ownPhotoPost("gil_save")
        val main = SignedInStart.openMainTabs()
        val dialog = optionsOfTheLoadedRow(main)
        dialog.findViewById<View>(R.id.downloadButton).performClick()

        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val id = (0L..1L).first { downloads.getRequest(it) != null }
        assertEquals(picture, shadowOf(downloads.getRequest(id)).uri.toString())
        assertTrue(dialog.isFinishing)

        // The system reports the download complete: the receiver the button registered finds it by its file name.
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
                .any { it["name"]!!.jsonPrimitive.content == "feed_post_image_downloaded" &&
                    it["data"]!!.jsonObject["imageSrc"]!!.jsonPrimitive.content == Uri.parse(picture).path }
        }
    }

    @Test
    fun aPhotoPostMadeTheProfileImageIsTheStandInsAvatar() {
        val (token, _) = ownPhotoPost("gil_photo")
        val dialog = optionsOfTheLoadedRow(SignedInStart.openMainTabs())
        ShadowToast.reset()
        dialog.findViewById<View>(R.id.profileImageButton).performClick()
        idleUntil {
            server.backend.call("GET", "users/current", token).jsonObject["avatar"]?.jsonObject?.get("imageSrc") != null
        }
        // The update's success (a null error to the dialog) shows the default message, not an error.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Updated", ShadowToast.getTextOfLatestToast())
    }
}
