package com.jalromex.popjam.ui.create

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.Event
import app.drawing.tool.PathTool
import backend.BackendRule
import com.evnofen.common.features.creationtool.textinput.CreationToolInputActivity
import com.evnofen.feature.profile.session
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import com.jalromex.popjam.ui.sticker_store.JCStoreActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import org.junit.Assert.assertEquals
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import com.jalromex.popjam.ui.rich_content.JavascriptBridge
import java.io.File

/** (Beside CreateActivity, whose canvas is package-private.) Draws a red line on the creation tool's canvas, as a finger would. */
fun draw(create: CreateActivity) {
    val canvas = create.getCanvasState().get()
    canvas.setPaintTool(PathTool(create, Color.RED, 6f, 1, 1f))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 50f, 0))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, 50f, 0))
}

/** Signed in, the main tabs' create button, past the safety dialog, opens the creation tool. */
fun openCreationTool(): Pair<MainTabsActivity, CreateActivity> {
    val main = SignedInStart.openMainTabs()
    main.findViewById<View>(R.id.create_button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // The first post attempt shows the safety dialog; its button goes on to the creation tool.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
    return main to next(main, CreateActivity::class.java)
}

/** The drawing as it stands, drawn at the canvas's size. */
fun rendered(create: CreateActivity): Bitmap {
    val container = create.findViewById<View>(R.id.container)
    val bitmap = Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888)
    create.getCanvasState().get().draw(Canvas(bitmap))
    return bitmap
}

/** [view] drawn on its own at its size, as a frame draws it. */
fun frame(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

/** A finger stroke across the canvas's middle, through the canvas's own touch handling. */
fun stroke(create: CreateActivity, y: Float) {
    val canvas = create.getCanvasState().get()
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
    var x = 10f
    while (x < 90f) { x += 10f; canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0)) }
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, y, 0))
}

/** To the sticker tab and back to drawing: the tab change sets the drawing aside in a layer of its own. */
fun toStickersAndBack(create: CreateActivity) {
    for (tab in listOf(R.id.stickerButton, R.id.drawButton)) create.findViewById<View>(tab).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The sticker keyboard's banner opens the store, whose Free button saves the pack [name]; the store closes. */
fun packFromTheStore(create: CreateActivity, name: String) {
    create.findViewById<View>(R.id.giphy_banner).performClick()
    val store = next(create, JCStoreActivity::class.java)
    val list = store.findViewById<ListView>(R.id.storeListView)
    idleUntil { list.adapter.count > 0 }
    val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Event).name == name }
    list.getChildAt(row).findViewById<View>(R.id.store_button).performClick()
    store.finish()
}

/** In the sticker keyboard under [root], which lists one pack (of two stickers), that pack's first sticker is tapped. */
fun pickTheOnlyPacksFirstSticker(root: View) {
    val packs = root.findViewById<RecyclerView>(R.id.packs_list)
    idleUntil { packs.childCount == 1 }
    packs.getChildAt(0).findViewById<View>(R.id.stickerkeyboard_pack_image).performClick()
    val pager = root.findViewById<View>(R.id.stickers_pager)
    idleUntil { allViews(pager).count { it.id == R.id.stickerkeyboard_pack_image } == 2 }
    allViews(pager).first { it.id == R.id.stickerkeyboard_pack_image }.performClick()
}

/** From the sticker keyboard, the Starter pack's first sticker is placed on the drawing. */
fun placeStarterSticker(create: CreateActivity) {
    create.findViewById<View>(R.id.stickerButton).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    packFromTheStore(create, "Starter")

    pickTheOnlyPacksFirstSticker(create.window.decorView)

    idleUntil { create.getCanvasState().get().getImageItems().isNotEmpty() }
}

/** Send, with [caption] given in the tool's text input, posts the drawing; the tool closes once it is posted. */
fun postWithCaption(create: CreateActivity, caption: String) {
    create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
    val input = next(create, CreationToolInputActivity::class.java)
    val asked = shadowOf(create).nextStartedActivityForResult
    input.findViewById<EditText>(R.id.text_input_edit_text).setText(caption)
    input.findViewById<View>(R.id.text_input_submit_icon).performClick()
    shadowOf(create).receiveResult(asked.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
    idleUntil { create.isFinishing }
}

/** The one post that [name] (password "secret") has made, as the stand-in's profile feed answers it. */
fun onlyPost(server: BackendRule, name: String): JsonObject {
    val (id, token) = server.session(name)
    return server.backend.call("GET", "users/$id/profileFeed", token).jsonObject["feedItems"]!!.jsonArray.single().jsonObject
}

/** The sticker tab's keyboard offers the GIF page; the page's pick (g-wave) is placed on the drawing, with its mask. */
fun placeGif(create: CreateActivity) {
    create.findViewById<View>(R.id.stickerButton).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val keyboard = create.findViewById<View>(R.id.sticker_keyboard)
    val gifs = create.findViewById<View>(R.id.giphy_pick)
    assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(keyboard.visibility, gifs.visibility))
    gifs.performClick()
    val page = next(create, StandardWebViewActivity::class.java)
    val asked = shadowOf(create).nextStartedActivityForResult
    val webView = page.findViewById<WebViewWithBridge>(R.id.MainWebView)
    (shadowOf(webView).getJavascriptInterface("StudioBridge") as JavascriptBridge)
        .postMessage("""[{"type":"getGiphyID","data":"g-wave"}]""")
    shadowOf(create).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)

    // The GIF is placed once downloaded, which hides the keyboard, and its transparency mask (the
    // stand-in's, under external_sticker) is fetched; the post sent carries the GIF.
    idleUntil { keyboard.visibility == View.GONE }
    idleUntil { File(create.cacheDir, "masks/g-wave.png/.g-wave.png").exists() }
}
