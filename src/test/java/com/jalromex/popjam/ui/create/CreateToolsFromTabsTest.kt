package com.jalromex.popjam.ui.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.drawing.tool.TextItem
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.custom_views.CreateTabView
import drawing.DrawingViewController
import it.sephiroth.android.library.widget.HListView
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews
import testing.byId
import java.io.File
import java.net.URL

/**
 * The creation tool's drawers, opened from the main tabs' create button under the program's own
 * start: the text drawer places a typed text in the colour and on the background picked; the
 * sticker keyboard places a sticker of a pack the stand-in serves, and the post sent with it alone
 * is a picture post; the palette and the colour picker
 * set the brush's colour, and a colour added from the picker is deleted in the palette's edit mode;
 * the camera drawer's gallery pick puts the photo on the drawing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateToolsFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    private fun open(name: String): CreateActivity {
        noon.set()
        SignedInStart.signIn(server, name)
        return openCreationTool().second
    }

    /** Opens the text drawer; its text dialog is put off, to pick from the drawer's tabs first. */
    private fun openTextDrawer(name: String): CreateActivity {
        val create = open(name)
        create.findViewById<View>(R.id.mTextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        return create
    }

    /** Types [text] into the text drawer's open dialog and confirms it. */
    private fun typeText(text: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        allViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A drawing with a placed "hello", which a double tap opens again: the creation tool, its canvas and Send. */
    private fun reopenPlacedText(name: String): Triple<CreateActivity, DrawingViewController, View> {
        val create = open(name)
        draw(create)
        create.findViewById<View>(R.id.mTextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeText("hello")
        // The tab stays locked while the text is checked on the stand-in.
        val send = create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton
        idleUntil { send.visibility == View.VISIBLE }
        val canvas = create.getCanvasState().get()
        val first = ShadowAlertDialog.getLatestAlertDialog()
        rendered(create)  // a frame places the text, centred at the top
        for ((time, action) in listOf(1000L to MotionEvent.ACTION_DOWN, 1050L to MotionEvent.ACTION_UP, 1150L to MotionEvent.ACTION_DOWN, 1200L to MotionEvent.ACTION_UP)) {
            canvas.onTouch(MotionEvent.obtain(time, time, action, 155f, 30f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== first)
        return Triple(create, canvas, send)
    }

    @Test
    fun aPlacedTextIsEditedOnADoubleTap() {
        // A double tap on it opens its text again; the new text takes its place.
        val (create, canvas, send) = reopenPlacedText("tex_2")
        typeText("bye")
        idleUntil { send.visibility == View.VISIBLE }
        assertEquals(listOf("bye"), canvas.getTextOnImages())
        // The replaced text leaves the undo history too: two undos take off the new text and the line.
        repeat(2) { shadowOf(create).clickMenuItem(0) }
        assertEquals(listOf(emptyList<String>(), false), listOf(canvas.getTextOnImages(), rendered(create).getPixel(50, 50) == Color.RED))
    }

    @Test
    fun aPlacedTextEditedAndLeftByTheBackKeyIsReplaced() {
        val (_, canvas, send) = reopenPlacedText("tex_back")
        // The edit's text is typed and the dialog left by the back key, which the field hears before the keyboard.
        val field = allViews((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).window!!.decorView).filterIsInstance<EditText>().single()
        field.setText("bye")
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idleUntil { send.visibility == View.VISIBLE }
        assertEquals(listOf("bye"), canvas.getTextOnImages())
    }

    @Test
    fun theTextDrawerPlacesATypedTextInThePickedColour() {
        val create = openTextDrawer("tex_1")
        create.findViewById<View>(R.id.mFontColourBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = create.findViewById<View>(R.id.mPager)
        byId(pager, R.id.mColourContainer)[3].performClick()  // blue
        create.findViewById<View>(R.id.mKeyboardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        typeText("hello")
        assertEquals(listOf("hello"), create.getCanvasState().get().getTextOnImages())

        // A frame places the text, centred at the top; it is dragged down, then sent with a
        // caption from the tool's text input.
        rendered(create)
        val canvas = create.getCanvasState().get()
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 155f, 30f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 155f, 90f, 0))
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 155f, 150f, 0))
        postWithCaption(create, "words")

        // The posted image, as the stand-in serves it, shows the text in blue.
        val src = onlyPost(server, "tex_1")["imageSrc"]!!.jsonPrimitive.content
        val posted = URL(src).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(pixels(posted).any { Color.blue(it) > 180 && Color.red(it) < 90 && Color.green(it) < 130 })
    }

    @Test
    fun theTextDrawerPlacesATypedTextOnThePickedBackground() {
        val create = openTextDrawer("tex_3")
        // The background tab's first swatch clears the background; the fourth is blue.
        create.findViewById<View>(R.id.mFontBgColourBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        byId(create.findViewById(R.id.mPager), R.id.mColourContainer)[3].performClick()
        create.findViewById<View>(R.id.mKeyboardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeText("hello")
        // The text stands on a blue box, many times the size of its letters.
        assertTrue(pixels(rendered(create)).count { it == Color.rgb(40, 90, 230) } > 1000)
        // Posted, the picture shows the (black) letters within the box, as the screen does.
        idleUntil { create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.visibility == View.VISIBLE }
        postWithCaption(create, "boxed")
        val posted = URL(onlyPost(server, "tex_3")["imageSrc"]!!.jsonPrimitive.content).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val lowest = { match: (Int) -> Boolean -> (0 until posted.height).last { y -> (0 until posted.width).any { match(posted.getPixel(it, y)) } } }
        assertTrue(lowest { Color.blue(it) > 180 && Color.red(it) < 90 } >= lowest { Color.red(it) + Color.green(it) + Color.blue(it) < 150 })
    }

    @Test
    fun theTextDrawerPlacesATypedTextInThePickedFont() {
        val create = openTextDrawer("tex_4")
        // The font tab's page lists the app's fonts; the picked one alone is marked.
        create.findViewById<View>(R.id.mFontButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = create.findViewById<View>(R.id.mPager)
        assertEquals(listOf("Sans", "Serif", "Mono"), byId(pager, R.id.textItem).map { (it as TextView).text.toString() })
        (byId(pager, R.id.textItem)[1].parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), allViews(pager).filter { it.id == R.id.mSelectedBracket }.map { it.visibility })
        create.findViewById<View>(R.id.mKeyboardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeText("hello")
        // A frame places the text, centred at the top; a touch on it takes it up: it is set in Serif.
        rendered(create)
        val canvas = create.getCanvasState().get()
        canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 155f, 30f, 0))
        assertEquals("fonts/DejaVuSerif.ttf", (canvas.getSelectedText().get() as TextItem).typefaceId)
    }

    /** The sent drawing's report counts its texts, not its stickers: one text and no sticker. */
    @Test
    fun aSentDrawingReportsItsTexts() {
        val create = open("tex_count")
        create.findViewById<View>(R.id.mTextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeText("hello")
        idleUntil { create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.visibility == View.VISIBLE }
        postWithCaption(create, "words")
        // drawingCreated(draw time, stickers, free draws, texts, GIFs, photos)
        val report = Eventing.events.last { it.name == "drawingCreated" }.params
        assertEquals(listOf(0, 1), listOf(report[1], report[3]))
    }

    @Test
    fun theStickerKeyboardPlacesAStickerOfAPackTheStandInServes() {
        val create = open("stk_1")
        placeStarterSticker(create)
        assertEquals(listOf("star" to "Starter"), create.getCanvasState().get().getImageItems().map { it.title.get() to it.subtitle.get() })
        assertEquals(View.GONE, create.findViewById<View>(R.id.sticker_keyboard).visibility)
        // Sent with the sticker alone, the post counts it as a picture, as a drawn one is.
        postWithCaption(create, "star")
        assertEquals("true", onlyPost(server, "stk_1")["containsPhoto"]!!.jsonPrimitive.content)
    }

    @Test
    fun aSecondStickerIsPlacedAtNineTenthsOfItsSize() {
        val create = open("stk_2")
        placeStarterSticker(create)
        create.findViewById<View>(R.id.stickerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickTheOnlyPacksFirstSticker(create.window.decorView)
        idleUntil { create.getCanvasState().get().getImageItems().size == 2 }
        // The stickers are 4 px squares of red; the second, tilted, is drawn at 0.9 of its size.
        val container = create.findViewById<View>(R.id.container)
        var red = 0
        idleUntil { container.height > 0 && pixels(rendered(create)).count { Color.red(it) > 200 && Color.green(it) < 110 && Color.blue(it) < 110 }.also { red = it } > 0 }
        assertTrue("$red red pixels", red < 100)
    }

    @Test
    fun thePaletteAndTheColourPickerSetTheBrushColour() {
        val create = open("pal_1")
        val palette = create.findViewById<HListView>(R.id.colourListView)
        palette.getItemView(3).performClick()  // blue
        stroke(create, 50f)
        assertEquals(Color.rgb(40, 90, 230), rendered(create).getPixel(50, 50))

        // The picker opens on blue; half way along its brightness gradient, OK adds that colour to the palette and paints with it.
        create.findViewById<View>(R.id.colour_picker_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gradient = create.findViewById<View>(R.id.colour_picker_gradient)
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.width / 2f, gradient.height / 2f, 0))
        create.findViewById<View>(R.id.colour_picker_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        stroke(create, 100f)
        val hsv = FloatArray(3).also { Color.colorToHSV(Color.rgb(40, 90, 230), it) }
        val full = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        assertEquals(Color.rgb(Color.red(full) / 2, Color.green(full) / 2, Color.blue(full) / 2), rendered(create).getPixel(50, 100))
    }

    @Test
    fun theColourWheelPicksAHue() {
        val create = open("whl_1")
        create.findViewById<HListView>(R.id.colourListView).getItemView(3).performClick()  // blue
        create.findViewById<View>(R.id.colour_picker_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A frame sizes the wheel; a touch past its right rim picks full red, and the gradient's
        // bright end keeps it at full brightness.
        val wheel = create.findViewById<View>(R.id.colour_picker_wheel)
        frame(wheel)
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.width - 1f, wheel.height / 2f, 0))
        val gradient = create.findViewById<View>(R.id.colour_picker_gradient)
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.width - 1f, gradient.height / 2f, 0))
        frame(gradient)
        // The wheel's selector stands on the rim in the picked red; the preview's new half shows the
        // colour picked, which the gradient's end scales by just under one.
        val rim = (wheel.width / 2 - 18 * create.resources.displayMetrics.density).toInt()
        assertEquals(Color.RED, frame(wheel).getPixel(wheel.width / 2 + rim, wheel.height / 2))
        val preview = frame(create.findViewById(R.id.colour_picker_preview))
        assertEquals(Color.rgb(254, 0, 0), preview.getPixel(preview.width * 3 / 4, preview.height / 2))
        create.findViewById<View>(R.id.colour_picker_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        stroke(create, 50f)
        assertEquals(Color.rgb(254, 0, 0), rendered(create).getPixel(50, 50))
    }

    @Test
    fun aColourAddedFromThePickerIsDeletedInThePalettesEditMode() {
        val create = open("pal_2")
        val palette = create.findViewById<HListView>(R.id.colourListView)
        val colours = palette.adapter.count
        // A colour picked on the picker's gradient is added to the palette.
        create.findViewById<View>(R.id.colour_picker_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gradient = create.findViewById<View>(R.id.colour_picker_gradient)
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.width / 2f, gradient.height / 2f, 0))
        create.findViewById<View>(R.id.colour_picker_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(colours + 1, palette.adapter.count)
        // A second one, from the gradient's bright end, is added after it and paints.
        create.findViewById<View>(R.id.colour_picker_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.width - 1f, gradient.height / 2f, 0))
        create.findViewById<View>(R.id.colour_picker_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        stroke(create, 50f)
        val second = rendered(create).getPixel(50, 50)

        // The picker's edit button puts the user's colours in delete mode; a tap on the first deletes it.
        create.findViewById<View>(R.id.colour_picker_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.edit_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        palette.getItemView(colours).performClick()
        assertEquals(colours + 1, palette.adapter.count)
        // Back on the draw tab the palette applies its selection again: the second colour, kept.
        toStickersAndBack(create)
        assertEquals(colours + 1, palette.adapter.count)
        stroke(create, 100f)
        assertEquals(second, rendered(create).getPixel(50, 100))
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsPlacedOnTheDrawing() {
        val create = open("cam_1")
        create.findViewById<View>(R.id.cameraButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<View>(R.id.open_gallery_button).performClick()
        val asked = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)

        // The gallery hands back a green photo.
        val photo = File(create.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(create).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { create.getCanvasState().get().hasPhoto() }
        // The photo is placed on the drawing, which shows again in place of the camera.
        assertEquals(Color.GREEN, rendered(create).getPixel(30, 30))
        assertFalse(create.getTabController().getCanvasFragment().isHidden)
    }
}
