/*
 * Draws a translucent overlay across the whole view with rounded rectangular holes cut out, and
 * consumes touches that land on the overlay while touches inside a hole fall through.
 * setExcludedRects stores the rectangles and radius and invalidates. Each onDraw rebuilds the
 * even-odd path from the view bounds plus the holes, derives maskRegion from that path and paints
 * it. onTouchEvent reads maskRegion, so touch blocking always follows the most recent draw.
 */
package com.evnofen.common.views.views.masking

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorIds

class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, ColorIds.maskOverlay)
        style = Paint.Style.FILL
    }

    private val path = Path().apply {
        // EVEN_ODD makes each rounded rect added inside the full-view rectangle a hole; where two
        // excluded rects overlap, the overlap is covered again.
        fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Null until the first onDraw, so before any draw every touch goes to the default View
     * handling.
     */
    private var maskRegion: Region? = null
    private var excludedRects: Array<RectF>? = null
    private var cornerRadius = 0f

    private fun resetPath() {
        path.reset()
        maskRegion = null
    }

    private fun addViewBounds() {
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
    }

    private fun addRoundedRect(path: Path, rect: RectF) {
        // Negative radii become 0, which shrinks every arc to a zero-size oval and leaves a plain
        // rectangle. The outline is traced clockwise from just right of the top-left corner: for
        // rect (10,10,110,60) and radius 8 it starts at (18,10), runs to (102,10), then sweeps the
        // top-right corner inside oval (94,10,110,26).
        val radius: Float = cornerRadius.coerceAtLeast(0f)
        path.moveTo(rect.left + radius, rect.top)
        path.lineTo(rect.right - radius, rect.top)
        path.arcTo(
            RectF(rect.right - 2 * radius, rect.top, rect.right, rect.top + 2 * radius),
            -90f,
            90f
        )
        path.lineTo(rect.right, rect.bottom - radius)
        path.arcTo(
            RectF(rect.right - 2 * radius, rect.bottom - radius * 2, rect.right, rect.bottom),
            0f,
            90f
        )
        path.lineTo(rect.left + radius, rect.bottom)
        path.arcTo(
            RectF(rect.left, rect.bottom - radius * 2, rect.left + radius * 2, rect.bottom),
            90f,
            90f
        )
        path.lineTo(rect.left, rect.top + radius)
        path.arcTo(
            RectF(rect.left, rect.top, rect.left + radius * 2, rect.top + radius * 2),
            180f,
            90f
        )
        path.close()
    }

    private fun addExcludedRects() {
        // Does nothing until setExcludedRects has been called, leaving only the full-view
        // rectangle, so the whole view is masked.
        excludedRects?.forEach { addRoundedRect(path = path, rect = it) }
    }

    private fun computeMaskRegion() {
        val pathBounds = RectF()
        // The clip passed to setPath is the path's bounds, which cover at least the view rectangle
        // added first.
        path.computeBounds(pathBounds, true)

        maskRegion = Region().apply {
            setPath(path, Region(pathBounds.left.toInt(), pathBounds.top.toInt(), pathBounds.right.toInt(), pathBounds.bottom.toInt()))
        }
    }

    fun setExcludedRects(excludedRects: Array<RectF>, cornerRadius: Float) {
        // The array is kept by reference, so later changes to its RectFs show up on the next draw.
        this.excludedRects = excludedRects
        this.cornerRadius = cornerRadius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the bounds go in before the holes, and the region is taken from the
        // finished path before painting.
        resetPath()
        addViewBounds()
        addExcludedRects()
        computeMaskRegion()
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.dispatchTouchEvent(event)

        val currentPoint = Point()
        currentPoint.x = event.x.toInt()
        currentPoint.y = event.y.toInt()

        // Check if the touch point is within the mask area
        if (maskRegion?.contains(currentPoint.x, currentPoint.y) == true) {
            // intercept touch event
            return true
        }

        return super.onTouchEvent(event)
    }
}
