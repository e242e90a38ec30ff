/*
 * Small Android helpers: screen hit-testing, capturing a view to a bitmap and cropping it with
 * rounded corners, dp-to-pixel conversion, action bar height, an endless spin, joining string
 * resources, and loading a bitmap from a URL. captureRoundedCrop is built on drawToBitmap and
 * returns null when it does.
 */
package views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import java.io.IOException
import java.net.URL
import kotlin.collections.joinToString
import kotlin.math.roundToInt

/**
 * The drawing rect is in local coordinates, so it is shifted by the screen position first. For
 * example, a 100x50 view at (20, 300) contains (60, 320) but not (60, 360).
 */
fun View.containsPointOnScreen(point: Point): Boolean {
    val rect = Rect()
    this.getDrawingRect(rect)
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    rect.offset(location[0], location[1])
    return rect.contains(point.x, point.y)
}

/**
 * Crops the rendered view, then draws the crop through a rounded clip onto a transparent bitmap so
 * the corners stay transparent. Rect edges are truncated to Int.
 */
fun View.captureRoundedCrop(croppedRect: RectF, cornerRadius: Float): Bitmap? {
    val bitmap = drawToBitmap()
    if (bitmap != null) {
        val croppedBitmap = Bitmap.createBitmap(
            /* source = */ bitmap,
            /* x = */ croppedRect.left.toInt(),
            /* y = */ croppedRect.top.toInt(),
            /* width = */ (croppedRect.right - croppedRect.left).toInt(),
            /* height = */ (croppedRect.bottom - croppedRect.top).toInt()
        )
        val roundedBitmap = Bitmap.createBitmap(
            /* width = */ (croppedRect.right - croppedRect.left).toInt(),
            /* height = */ (croppedRect.bottom - croppedRect.top).toInt(),
            /* config = */ Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(roundedBitmap)
        val clipPath = Path()
        val rectRound = RectF(0f, 0f, croppedBitmap.width.toFloat(), croppedBitmap.height.toFloat())
        clipPath.addRoundRect(rectRound, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.clipPath(clipPath)
        canvas.drawBitmap(croppedBitmap, 0f, 0f, null)
        return roundedBitmap
    }
    return null
}

/**
 * For example, 10dp at density 2.625 is 26.25px, which rounds to 26.
 */
fun View.dpToPx(dp: Float): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
    return px.roundToInt()
}

fun Activity.getActionBarHeight(): Int {
    val value = TypedValue()
    // If the theme defines no actionBarSize, the function returns 0.
    if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    }
    return 0
}

/**
 * Turns one full rotation each second about the view's center and repeats until the animation is
 * cleared.
 */
fun ImageView.startSpinning() {
    val rotate = RotateAnimation(
        0f,
        359f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        repeatCount = Animation.INFINITE
        duration = DateUtils.SECOND_IN_MILLIS
        interpolator = LinearInterpolator()
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    startAnimation(
        rotate
    )
}

fun View.drawToBitmap(): Bitmap? {
    return try {
        // Returns null if the bitmap cannot be created, for example when the width or height is 0
        // before layout.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        bitmap
    } catch (e: Exception) {
        null
    }
}

fun TextView.setResourceLinesText(source: List<Int?>) {
    // Each entry is a string resource id; null entries are skipped. An empty list sets empty text.
    text = source.filterNotNull().joinToString("\n") { entry ->
        context.resources.getString(entry)
    }
}

fun URL.decodeBitmapFromUrl(): Bitmap? {
    return try {
        // Blocks the caller during the download. use closes the stream, and an undecodable body
        // gives null.
        openStream().use { stream ->
            BitmapFactory.decodeStream(stream)
        }
    } catch (e: IOException) {
        null
    }
}
