/*
 * Checks that touch strokes given to PathTool and PenTool become real pixels. Each test replays a
 * horizontal stroke through the stroke helper, then calls draw or drawScene on a canvas over a
 * blank bitmap and reads single pixels back. A tool keeps its strokes between draw calls, so one
 * replay can be rendered more than once.
 */
package app.drawing.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import layer.Layer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The creation tool's brushes and eraser, drawing finger strokes onto a bitmap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingToolsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Replays a left-to-right stroke at height y: DOWN at fromX, a MOVE every 10 px until x
     * reaches toX, then UP at toX. For 10 to 90 that is eight MOVEs, at 20 through 90.
     */
    private fun stroke(tool: Layer, y: Float, fromX: Float = 10f, toX: Float = 90f) {
        tool.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0))
        var x = fromX
        while (x < toX) { x += 10f; tool.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0)) }
        tool.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0))
    }

    /**
     * An ARGB_8888 bitmap starts fully transparent, so any pixel that no stroke reaches reads as
     * 0.
     */
    private fun blank() = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

    @Test
    fun brushStrokeIsDrawnOntoTheBitmapInItsColourAndTheEraserClearsIt() {
        val bitmap = blank()
        val canvas = Canvas(bitmap)
        val brush = PathTool(context, Color.RED, 6f, 1, 1f)
        stroke(brush, 50f)
        brush.draw(canvas)
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(0, bitmap.getPixel(50, 10))

        val eraser = PenTool(context, 12f)
        // The eraser covers only x 30 to 70 of the red line, so the line's left end at x 15 stays
        // red.
        stroke(eraser, 50f, 30f, 70f)
        eraser.draw(canvas)
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 50)))
        assertEquals(Color.RED, bitmap.getPixel(15, 50))
    }

    @Test
    fun exportScaleMovesTheStrokeAndCopiesRepeatItRotatedAroundTheCentre() {
        val brush = PathTool(context, Color.BLUE, 4f, 1, 1f)
        stroke(brush, 20f, 10f, 40f)
        val scaled = blank()
        // Scale 2 doubles every coordinate: the stroke point (30, 20) lands at (60, 40), and (60,
        // 20) stays empty.
        brush.drawScene(Canvas(scaled), 2f)
        assertEquals(Color.BLUE, scaled.getPixel(60, 40))
        assertEquals(0, scaled.getPixel(60, 20))

        // With size 2 a second copy is drawn, turned 180° around the centre (50, 50), so (25, 20)
        // reappears at (75, 80).
        brush.setStrokeSize(2)
        val mirrored = blank()
        brush.draw(Canvas(mirrored))
        assertEquals(Color.BLUE, mirrored.getPixel(25, 20))
        assertEquals(Color.BLUE, mirrored.getPixel(75, 80))
    }

    @Test
    fun alphaAndWidthChangesGiveAFreshToolWithTheSameColour() {
        val brush = PathTool(context, Color.GREEN, 4f, 1, 1f)
        stroke(brush, 50f)
        // withAlpha returns a tool without the earlier stroke, so drawing it before a new stroke
        // paints nothing.
        val faded = brush.withAlpha(0.5f)
        val empty = blank()
        faded.draw(Canvas(empty))
        assertEquals(0, empty.getPixel(50, 50))
        stroke(faded, 50f)
        faded.draw(Canvas(empty))
        // Half of 255 is 127.5, which reads back as 127.
        assertEquals(127, Color.alpha(empty.getPixel(50, 50)))
        assertNotEquals(0, Color.green(empty.getPixel(50, 50)))
    }

    @Test
    fun aSeeThroughStrokeStaysSeeThroughOnceItsLayerIsDimmedAndEnabledAgain() {
        val brush = PathTool(context, Color.GREEN, 4f, 1, 0.5f)
        stroke(brush, 50f)
        // Enabling the tool again must restore its own 0.5 alpha rather than full opacity.
        brush.setEnabled(false)
        brush.setEnabled(true)
        val bitmap = blank()
        brush.draw(Canvas(bitmap))
        assertEquals(127, Color.alpha(bitmap.getPixel(50, 50)))
    }
}
