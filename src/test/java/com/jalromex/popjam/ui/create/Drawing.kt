package com.jalromex.popjam.ui.create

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
