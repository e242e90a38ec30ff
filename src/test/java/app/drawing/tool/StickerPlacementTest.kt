/*
 * Checks that a StickerItem built from a downloaded PNG is drawn, exported and hit-tested where
 * its transform places it. The sticker helper writes a solid 20×20 image to a temporary file and
 * wraps that file in a DownloadResult. Each test then moves or turns the item's transform. It
 * compares rendered pixels with the result of ShapeHitTest.findHit, which returns an Optional
 * holding the item that was hit.
 */
package app.drawing.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.sticker.cache.DownloadResult
import com.jalromex.popjam.ui.custom_views.drawing.ShapeHitTest
import layer.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A downloaded sticker placed on the drawing: drawn where its transform puts it and found by a tap there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerPlacementTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Every sticker is a solid square, so each pixel inside it has exactly the given colour.
     */
    private fun sticker(colour: Int): StickerItem {
        val file = File.createTempFile("sticker", ".png")
        val image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return StickerItem(context, DownloadResult(file), "Pack", "key", file.path)
    }

    @Test
    fun movedStickerIsDrawnAndHitWhereItWasMovedTo() {
        val item = sticker(Color.RED)
        // The square now covers x and y from 40 to 59, which includes (50, 50) and excludes (10,
        // 10).
        item.transform.setTranslation(40, 40)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        item.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(0, bitmap.getPixel(10, 10))

        assertSame(item, ShapeHitTest.findHit(50f, 50f, listOf<Element>(item)).get())
        // A tap outside every element gives an empty Optional, not null.
        assertFalse(ShapeHitTest.findHit(10f, 10f, listOf<Element>(item)).isPresent)
    }

    @Test
    fun earlierItemWinsWhereTwoOverlapAndADeselectedStickerIsDimmed() {
        val top = sticker(Color.BLUE)
        val below = sticker(Color.GREEN)
        // Both stickers sit at the origin and overlap at (5, 5). The earlier element in the list
        // is returned.
        assertSame(top, ShapeHitTest.findHit(5f, 5f, listOf<Element>(top, below)).get())

        top.setEnabled(false)
        val bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        // A disabled sticker is drawn with alpha 100 instead of fully opaque.
        assertEquals(100, Color.alpha(bitmap.getPixel(5, 5)))
    }

    @Test
    fun aTurnedStickerIsExportedAtTwiceTheSizeWhereItIsShown() {
        val item = sticker(Color.RED)
        item.transform.setTranslation(40, 40)
        item.transform.setRotation(45f)
        // On screen the turned square stands on its corner around (50, 50): its left corner reaches past x 38.
        val shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        item.draw(Canvas(shown))
        assertEquals(Color.RED, shown.getPixel(38, 50))
        val exported = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        item.drawScene(Canvas(exported), 2f)
        // Scale 2 doubles the on-screen point (38, 50) to (76, 100), so the export keeps the
        // turned shape.
        assertEquals(Color.RED, exported.getPixel(76, 100))
    }
}
