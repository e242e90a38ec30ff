/*
 * Exercises the drawing controller as DrawingView creates it. It covers strokes from synthetic
 * touches, taking strokes back, a brush's use limit, JPEG export, listener calls, draw time and
 * tool swaps. Setup builds the view in a context that also serves the view's Hilt component, takes
 * the controller from the view, sizes it to 100 by 100, and attaches a listener that counts
 * empty-canvas calls. Strokes are horizontal lines from x 10 to 90. Pixels are read back by
 * drawing the controller into a fresh bitmap, with native graphics so real pixels are rendered.
 */
package drawing.controller

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.drawing.tool.PathTool
import app.drawing.tool.PenTool
import app.drawing.tool.RainbowBrush
import com.jalromex.popjam.ui.create.CreationMode
import com.jalromex.popjam.ui.custom_views.drawing.DrawingContainer
import com.jalromex.popjam.ui.custom_views.drawing.DrawingView
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewComponent
import com.jalromex.popjam.ui.custom_views.drawing.DrawingViewMembersInjector
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import editor.EditorListener
import history.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import com.jalromex.popjam.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.OfflineStickers

/** The creation tool's drawing engine as the drawing view builds it: strokes, undo, the history limit, the export. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingControllerTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var controller: DrawingController
    /**
     * Counts onCanvasEmpty calls. JUnit creates a new instance for each test, so it starts at 0
     * every time.
     */
    private var emptied = 0

    /** Stands in for the screen's Hilt component: injects the drawing view as its generated injector does. */
    private class ScreenContext(base: Context) : ContextWrapper(base), GeneratedComponentManager<Any> {
        /**
         * The offline stickers object is what the component injects as the view's dispatcher.
         */
        private val stickers = OfflineStickers
        /**
         * Implements both ViewComponent and DrawingViewComponent, so the builder can return it and
         * it can inject the DrawingView.
         */
        private val component = object : ViewComponent, DrawingViewComponent {
            override fun inject(drawingView: DrawingView) {
                DrawingViewMembersInjector.injectHistoryStore(drawingView, HistoryStore())
                // Dispatchers.Unconfined starts coroutines the view launches on the calling
                // thread, so their first steps run before the call returns.
                DrawingViewMembersInjector.injectCoroutineScope(drawingView, CoroutineScope(Dispatchers.Unconfined))
                DrawingViewMembersInjector.injectDispatcher(drawingView, stickers)
            }
        }
        /**
         * Returned from generatedComponent. Its builder ignores the view it is given and always
         * builds the same component.
         */
        private val entryPoint = object : GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint {
            override fun viewComponentBuilder() = object : ViewComponentBuilder {
                override fun view(view: View) = this
                override fun build(): ViewComponent = component
            }
        }
        override fun generatedComponent(): Any = entryPoint
    }

    @Before
    fun setUp() {
        val context = ScreenContext(app)
        val view = DrawingView(context)
        val container = DrawingContainer(context)
        container.setView(view)
        // The view's controller is cast to DrawingController, so setUp fails if the view builds
        // another type.
        controller = view.drawingViewController as DrawingController
        controller.setContainer(container)
        // The 100 by 100 size matches the bitmap screen() draws into, so pixel coordinates line
        // up.
        controller.onSizeChanged(100, 100)
        controller.setListener(object : EditorListener {
            override fun onTouchStarted() {}
            override fun onDrawingContentChanged() {}
            override fun onCanvasEmpty() { emptied++ }
        })
        controller.setMode(CreationMode.DRAW)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // A single-pointer event with down and event time 0 and no meta state.
        controller.onTouch(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    /**
     * Down at x 10, then moves at x 20 through 90 in steps of 10 (eight moves), then up at x 90,
     * all at the same y.
     */
    private fun stroke(y: Float) {
        touch(MotionEvent.ACTION_DOWN, 10f, y)
        var x = 10f
        while (x < 90f) { x += 10f; touch(MotionEvent.ACTION_MOVE, x, y) }
        touch(MotionEvent.ACTION_UP, 90f, y)
    }

    /**
     * A fresh ARGB bitmap starts transparent, so any pixel no stroke covers reads 0.
     */
    private fun screen(): Bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { controller.draw(Canvas(it)) }

    @Test
    fun strokesStayOnTheDrawingAndUndoTakesOffTheLastOne() {
        controller.addAction(PathTool(app, Color.RED, 6f, 1, 1f))
        stroke(30f)
        stroke(70f)
        var shown = screen()
        assertEquals(Color.RED, shown.getPixel(50, 30))
        assertEquals(Color.RED, shown.getPixel(50, 70))

        // Each update() takes off the latest stroke. After the first, the y 70 line is gone and
        // the canvas is not yet empty. After the second, the canvas is blank and onCanvasEmpty has
        // fired once.
        controller.update()
        shown = screen()
        assertEquals(Color.RED, shown.getPixel(50, 30))
        assertEquals(0, shown.getPixel(50, 70))
        assertEquals(0, emptied)

        controller.update()
        assertEquals(0, screen().getPixel(50, 30))
        assertEquals(1, emptied)
    }

    @Test
    fun exportIsAJpegAtTheExportWidthWithTheStrokeOnWhite() {
        controller.addAction(PathTool(app, Color.BLUE, 6f, 1, 1f))
        stroke(50f)
        val jpeg = controller.renderJpeg(false)
        val image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        // The export is 608 pixels wide whatever the view's size. The stroke at y 50 of 100 maps
        // to 50 / 100 × 608 = 304, hence the sample at (304, 304).
        assertEquals(608, image.width)
        val inStroke = image.getPixel(304, 304)
        assertTrue(Color.blue(inStroke) > 200 && Color.red(inStroke) < 60)
        // OR-ing 0x0f0f0f sets the low four bits of each channel, so any channel from 0xF0 up
        // reads as 0xFF. This absorbs JPEG noise around pure white.
        assertEquals(Color.WHITE, image.getPixel(304, 100) or 0x0f0f0f)
    }

    @Test
    fun aLimitedBrushIsBlockedAtItsLimitAndUndoGivesAStrokeBack() {
        // Eight strokes at y 5 through 75 pass without a toast. The ninth, at y 95, is refused and
        // shows the limit message.
        controller.addAction(RainbowBrush(app, 4f, 10, 1, 1f))
        repeat(8) { stroke(5f + it * 10f) }
        assertNull(ShadowToast.getLatestToast())
        stroke(95f)
        assertEquals("You can use the Rainbow Brush at most 8 times", ShadowToast.getTextOfLatestToast())

        // Taking back one stroke frees one use, so the next stroke is accepted and the one after
        // is refused again. The toast is reset so the check starts from no toast.
        controller.update()
        ShadowToast.reset()
        stroke(95f)
        assertNull(ShadowToast.getLatestToast())
        stroke(85f)
        assertEquals("You can use the Rainbow Brush at most 8 times", ShadowToast.getTextOfLatestToast())
    }

    /** The create screen's calls: send is offered while hasChanges (isEmpty its opposite), undo takes strokes back, the trash empties. */
    @Test
    fun undoAndClearFollowWhatTheDrawingHolds() {
        assertFalse(controller.hasChanges())
        assertTrue(controller.isEmpty)
        // hasChanges and isEmpty are always opposite here, and freeDrawCount counts the strokes
        // drawn: 2 after two strokes, 1 after one undo.
        controller.setPaintTool(PathTool(app, Color.RED, 6f, 1, 1f))
        stroke(30f)
        stroke(70f)
        assertTrue(controller.hasChanges())
        assertFalse(controller.isEmpty)
        assertEquals(2, controller.freeDrawCount)

        controller.undo()
        assertEquals(1, controller.freeDrawCount)
        controller.undo()
        assertFalse(controller.hasChanges())
        // The second undo empties the drawing and fires onCanvasEmpty once.
        assertEquals(1, emptied)

        stroke(50f)
        // clear() after a stroke leaves no changes and a blank pixel where the stroke was.
        controller.clear()
        assertFalse(controller.hasChanges())
        assertEquals(0, screen().getPixel(50, 50))
    }

    /** The screen implements drawing.EditorListener; the controller's touch, change and empty calls reach it under its names. */
    @Test
    fun theCreateScreensListenerHearsTheDrawing() {
        val heard = mutableListOf<String>()
        // drawing.EditorListener is a different interface from the editor.EditorListener set in
        // setUp, and setting it replaces that listener.
        controller.setListener(object : drawing.EditorListener {
            override fun onCanvasTouched() { heard += "touched" }
            override fun onEditFinished() { heard += "finished" }
            override fun onDrawingChanged() { heard += "changed" }
        })
        controller.setPaintTool(PathTool(app, Color.RED, 6f, 1, 1f))
        stroke(50f)
        controller.undo()
        controller.editorListener().get().onStickerPlaced()
        // The stroke yields "touched" then "changed", the undo another "changed", and
        // onStickerPlaced through editorListener() yields "finished".
        assertEquals(listOf("touched", "changed", "changed", "finished"), heard)
    }

    @Test
    fun drawTimeCountsFromTheFirstTouch() {
        // drawTime is 0 before any touch. Advancing the clock 7 seconds between two strokes yields
        // 7, counted in whole seconds from the first touch.
        assertEquals(0L, controller.drawTime)
        controller.setPaintTool(PathTool(app, Color.RED, 6f, 1, 1f))
        stroke(50f)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7))
        stroke(60f)
        assertEquals(7L, controller.drawTime)
    }

    /** Eraser and pencil swap as the palette asks; the rainbow brush waits for the drawing's width. */
    @Test
    fun toolsSwapAndTheRainbowOffsetIsTheDrawingsWidth() {
        // A PenTool makes the active tool an eraser. setToolMode(1) is then read back as the path
        // tool's mode, which swaps back to a drawing tool.
        controller.setPenTool(PenTool(app, 8f))
        assertTrue(controller.activeTool.isEraser)
        controller.setToolMode(1)
        controller.setPaintTool(PathTool(app, Color.GREEN, 6f, controller.toolMode, 1f))
        assertFalse(controller.activeTool.isEraser)
        // setBrushSize(4) also sets toolMode, which now reads 4.
        controller.setBrushSize(4)
        assertEquals(4, controller.toolMode)

        var offset = -1
        // The subscriber gets the current offset at once: 100, the width given in setUp. offset
        // starts at -1 so a missing delivery would fail the check.
        controller.rainbowOffset.subscribe { offset = it }
        assertEquals(100, offset)
    }
}
