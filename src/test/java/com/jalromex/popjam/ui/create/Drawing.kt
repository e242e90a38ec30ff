package com.jalromex.popjam.ui.create

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.drawing.tool.PathTool
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.next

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

fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

/** A finger stroke across the canvas's middle, through the canvas's own touch handling. */
fun stroke(create: CreateActivity, y: Float) {
    val canvas = create.getCanvasState().get()
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
    var x = 10f
    while (x < 90f) { x += 10f; canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0)) }
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, y, 0))
}
