package com.jalromex.popjam.ui.create

import android.graphics.Color
import android.view.MotionEvent
import app.drawing.tool.PathTool

/** (Beside CreateActivity, whose canvas is package-private.) Draws a red line on the creation tool's canvas, as a finger would. */
fun draw(create: CreateActivity) {
    val canvas = create.getCanvasState().get()
    canvas.setPaintTool(PathTool(create, Color.RED, 6f, 1, 1f))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 50f, 0))
    canvas.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90f, 50f, 0))
}
