package com.jalromex.popjam.ui.create

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import it.sephiroth.android.library.widget.HListView
import java.net.URL
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.DeviceNoon
import testing.SignedInStart

/**
 * The creation tool's drawing tools, opened from the main tabs' create button under the program's
 * own start: undo and the trash in the tool's menu, and the tool options' eraser (on the posted
 * picture too), roto tool, pencil and stroke and opacity sliders, and the palette's rainbow brush,
 * each seen in the drawing's pixels; a placed sticker is dragged and turned, and a tap on it makes
 * it pop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingToolsFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    private val blue = Color.rgb(40, 90, 230)

    /** The creation tool, painting in the palette's blue. */
    private fun open(name: String): CreateActivity {
        noon.set()
        SignedInStart.signIn(server, name)
        val create = openCreationTool().second
        create.findViewById<HListView>(R.id.colourListView).getItemView(3).performClick()
        return create
    }

    /** The palette's tool button opens the tool options; [button] there picks a tool. */
    private fun pickTool(create: CreateActivity, button: Int) {
        create.findViewById<View>(R.id.tool_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags [slider] of the tool options to [progress] and lets go. */
    private fun slide(create: CreateActivity, slider: Int, progress: Int) {
        create.findViewById<View>(R.id.tool_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = create.findViewById<SeekBar>(slider)
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = progress
        listener.onStopTrackingTouch(bar)
    }

    @Test
    fun undoTakesTheLastStrokeOff() {
        val create = open("und_1")
        stroke(create, 50f)
        stroke(create, 100f)
        shadowOf(create).clickMenuItem(0)
        val after = rendered(create)
        assertEquals(blue, after.getPixel(50, 50))
        assertEquals(after.getPixel(50, 300), after.getPixel(50, 100))
        // A tab change sets the drawing aside in a layer of its own: a stroke drawn after one and
        // undone after another is gone from the post too.
        toStickersAndBack(create)
        stroke(create, 100f)
        toStickersAndBack(create)
        shadowOf(create).clickMenuItem(0)
        postWithCaption(create, "undone")
        val posted = URL(onlyPost(server, "und_1")["imageSrc"]!!.jsonPrimitive.content).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        fun blueAt(y: Int) = (0 until posted.width).any { x -> posted.getPixel(x, y * posted.width / after.width).let { Color.blue(it) > 180 && Color.red(it) < 90 } }
        assertEquals(listOf(true, false), listOf(blueAt(50), blueAt(100)))
    }

    @Test
    fun theTrashEmptiesTheDrawingOnceConfirmed() {
        val create = open("trs_1")
        // A tab change sets a stroke aside in a layer that the drawing's view shows from its frame;
        // undo and the trash empty that frame too.
        val shown = { y: Int -> toStickersAndBack(create); assertEquals(blue, frame(create.findViewById(R.id.mDrawingView)).getPixel(50, y)) }
        stroke(create, 50f)
        shown(50)
        shadowOf(create).clickMenuItem(0)
        assertNotEquals(blue, frame(create.findViewById(R.id.mDrawingView)).getPixel(50, 50))
        stroke(create, 100f)
        shown(100)
        shadowOf(create).clickMenuItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val after = frame(create.findViewById(R.id.mDrawingView))
        assertEquals(after.getPixel(50, 300), after.getPixel(50, 100))
        assertFalse(create.getCanvasState().get().hasChanges())
    }

    @Test
    fun theEraserRubsOutAStroke() {
        val create = open("era_1")
        stroke(create, 50f)
        pickTool(create, R.id.eraserToolButton)
        stroke(create, 50f)
        val after = rendered(create)
        assertEquals(after.getPixel(50, 300), after.getPixel(50, 50))
        // The posted picture, as the stand-in serves it, is rubbed out too.
        postWithCaption(create, "rubbed")
        val posted = URL(onlyPost(server, "era_1")["imageSrc"]!!.jsonPrimitive.content).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertFalse(pixels(posted).any { Color.blue(it) > 180 && Color.red(it) < 90 })
    }

    @Test
    fun theStrokeSliderWidensTheStroke() {
        val create = open("wid_1")
        slide(create, R.id.stroke_slider, 9)  // 36
        stroke(create, 50f)
        assertEquals(blue, rendered(create).getPixel(50, 62))
    }

    @Test
    fun theOpacitySliderPaintsSeeThrough() {
        val create = open("opa_1")
        slide(create, R.id.opacity_slider, 50)
        stroke(create, 50f)
        val pixel = rendered(create).getPixel(50, 50)
        assertNotEquals(blue, pixel)
        assertNotEquals(rendered(create).getPixel(50, 300), pixel)
    }

    @Test
    fun theToolOptionsPreviewTheBrush() {
        val create = open("prv_1")
        slide(create, R.id.opacity_slider, 50)
        shadowOf(Looper.getMainLooper()).idle()
        // The stroke preview and its slider's wide end show the palette's blue.
        val stroke = frame(create.findViewById(R.id.stroke_preview))
        assertEquals(blue, stroke.getPixel(stroke.width / 2, stroke.height / 2))
        val track = frame(create.findViewById(R.id.stroke_seekbar_background))
        assertEquals(blue, track.getPixel(track.width - track.height / 2, track.height / 2))
        // The opacity preview shows it half see-through.
        val opacity = frame(create.findViewById(R.id.opacity_preview))
        assertNotEquals(blue, opacity.getPixel(opacity.width / 2, opacity.height / 2))
        assertEquals(255, Color.alpha(opacity.getPixel(opacity.width / 2, opacity.height / 2)))
        frame(create.findViewById(R.id.opacity_seekbar_background))
        // The roto tool's row shows its preview: the first of six dots lies right of the centre.
        create.findViewById<View>(R.id.rotoToolButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val roto = frame(create.findViewById(R.id.roto_preview))
        assertNotEquals(0, Color.alpha(roto.getPixel(roto.width / 2 + (roto.height / 2 * 0.7f).toInt(), roto.height / 2)))
        assertEquals(0, Color.alpha(roto.getPixel(roto.width / 2, roto.height / 2)))
    }

    @Test
    fun theRotoToolDrawsRotatedCopiesAroundTheCentre() {
        val create = open("rot_1")
        pickTool(create, R.id.rotoToolButton)
        stroke(create, 50f)
        val after = rendered(create)
        // Six copies: the one turned half way round lies opposite the centre.
        assertEquals(blue, after.getPixel(after.width - 50, after.height - 50))
    }

    @Test
    fun thePencilAfterTheRotoToolDrawsOneStrokeAgain() {
        val create = open("pen_1")
        pickTool(create, R.id.rotoToolButton)
        // The options stay open: their pencil button picks the pencil again.
        create.findViewById<View>(R.id.pencilToolButton).performClick()
        stroke(create, 50f)
        val after = rendered(create)
        // The stroke alone: no turned copy opposite the centre.
        assertEquals(blue, after.getPixel(50, 50))
        assertNotEquals(blue, after.getPixel(after.width - 50, after.height - 50))
    }

    @Test
    fun thePalettesRainbowBrushPaintsOnThroughTheHues() {
        val create = open("rbw_1")
        // The palette's last item is the rainbow brush; it paints once the drawing's width is known.
        create.findViewById<HListView>(R.id.colourListView).getItemView(6).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        stroke(create, 50f)
        // Its colour runs on through the hues along the stroke, from red.
        val after = rendered(create)
        val hue = { x: Int -> FloatArray(3).also { Color.colorToHSV(after.getPixel(x, 50), it) } }
        assertEquals(1f, hue(15)[1])
        assertTrue(hue(15)[0] < 30f && hue(15)[0] < hue(85)[0])
    }

    /** A touch of [count] fingers, the first at ([x], [y]), the second ([dx], [dy]) from it. */
    private fun touch(action: Int, time: Long, count: Int, x: Float, y: Float, dx: Double = 0.0, dy: Double = 0.0): MotionEvent {
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { this.x = x + it * dx.toFloat(); this.y = y + it * dy.toFloat(); pressure = 1f; size = 1f } }
        return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun aPlacedStickerIsDraggedByOneFinger() {
        noon.set()
        SignedInStart.signIn(server, "drg_1")
        val create = openCreationTool().second
        placeStarterSticker(create)
        val canvas = create.getCanvasState().get()
        val sticker = canvas.getImageItems().single()
        val start = Point(sticker.transform.translation)
        val (x, y) = start.x + 5f to start.y + 5f
        canvas.onTouch(touch(MotionEvent.ACTION_DOWN, 0, 1, x, y))
        canvas.onTouch(touch(MotionEvent.ACTION_MOVE, 20, 1, x + 20, y + 20))
        canvas.onTouch(touch(MotionEvent.ACTION_MOVE, 40, 1, x + 40, y + 40))
        canvas.onTouch(touch(MotionEvent.ACTION_UP, 60, 1, x + 40, y + 40))
        assertEquals(Point(start.x + 40, start.y + 40), sticker.transform.translation)
    }

    @Test
    fun aTapOnAPlacedStickerMakesItPop() {
        noon.set()
        SignedInStart.signIn(server, "tap_1")
        val create = openCreationTool().second
        placeStarterSticker(create)
        val sticker = create.getCanvasState().get().getImageItems().single()
        val values = { m: android.graphics.Matrix -> FloatArray(9).also { m.getValues(it) }.toList() }
        val still = values(sticker.transform.transformMatrix(sticker.bounds))
        assertEquals(still, values(sticker.currentMatrix()))
        // A tap on the drawing's view, on the sticker, starts its pop: it is drawn scaled.
        val at = sticker.transform.translation
        val view = create.findViewById<View>(R.id.mDrawingView)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x + 5f, at.y + 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.x + 5f, at.y + 5f, 0))
        assertNotEquals(still, values(sticker.currentMatrix()))
    }

    @Test
    fun aPlacedStickerTurnsWithTwoFingers() {
        noon.set()
        SignedInStart.signIn(server, "rtt_1")
        val create = openCreationTool().second
        placeStarterSticker(create)
        val canvas = create.getCanvasState().get()
        val sticker = canvas.getImageItems().single()
        // The second finger goes a quarter turn clockwise round the first (y runs down the screen).
        canvas.onTouch(touch(MotionEvent.ACTION_DOWN, 0, 1, 50f, 150f))
        canvas.onTouch(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 2, 50f, 150f, 100.0, 0.0))
        for (degrees in 30..90 step 30) {
            val r = Math.toRadians(degrees.toDouble())
            canvas.onTouch(touch(MotionEvent.ACTION_MOVE, 10L + degrees, 2, 50f, 150f, 100 * Math.cos(r), 100 * Math.sin(r)))
        }
        canvas.onTouch(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 2, 50f, 150f, 0.0, 100.0))
        canvas.onTouch(touch(MotionEvent.ACTION_UP, 210, 1, 50f, 150f))
        // The canvas turns it clockwise by a positive rotation.
        assertEquals(90f, sticker.transform.rotation, 0.5f)
    }
}
