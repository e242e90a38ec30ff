/*
 * Checks that a wide photo post's tile in the profile grid is drawn with the photo in the middle
 * and bar-coloured pixels at its top edge. It posts a 90×30 all-green PNG to the backend and opens
 * the profile tab. It then polls until the tile holds a bitmap and compares two sampled pixels.
 * Native graphics mode is set so that `getPixel` reads real pixel values from the decoded bitmap.
 */
package com.evnofen.feature.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import java.io.ByteArrayOutputStream
import java.util.Base64

/**
 * A photo post's tile in the profile tab's grid shows the photo, fitted into the tile between bars
 * in the tile's bar colour (ImageViewLoader.loadTintedImage, CinematicBarsTransformation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileGridPhotoTest {
    /**
     * One backend serves every test in the class, started once through the class rule.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @Test
    fun aWidePhotoPostsTileShowsThePhotoBetweenBars() {
        SignedInStart.signIn(server, "ann_tile")
        val (annId, annToken) = server.session("ann_tile")
        val wide = ByteArrayOutputStream().also {
            // The picture is three times wider than tall. Fitting it into the tile should leave
            // bar rows above it, so its top-centre and centre pixels differ. Quality 100 has no
            // effect on PNG, which is lossless.
            Bitmap.createBitmap(90, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The photo travels as Base64 text in `imageData`, with `containsPhoto` set so the post
        // counts as a photo post.
        server.backend.call("POST", "users/$annId/postToFeed", annToken,
            buildJsonObject { put("text", "wide"); put("containsPhoto", true); put("imageData", Base64.getEncoder().encodeToString(wide)) })
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()

        // The tile is looked up afresh on each poll through the window's decor view, because the
        // grid's rows appear only after the tab loads.
        var tile: ImageView? = null
        idleUntil {
            tile = main.window.decorView.findViewById(R.id.profile_post_image)
            tile?.drawable is BitmapDrawable
        }
        // The loop ended on a bitmap drawable, so the cast reads the bitmap that the image loader
        // produced.
        val shown = (tile!!.drawable as BitmapDrawable).bitmap
        // The centre of the shown bitmap falls inside the photo, which is pure green.
        assertEquals(Color.GREEN, shown.getPixel(shown.width / 2, shown.height / 2))
        // The pixel at the top edge's middle (x = width/2, y = 0) should be a bar in the
        // placeholder colour, not photo.
        assertEquals(ContextCompat.getColor(main, VersionInfo.placeholder), shown.getPixel(shown.width / 2, 0))
    }
}
