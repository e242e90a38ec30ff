package app.sticker.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import java.io.File

/**
 * A downloaded sticker image (a sticker pack's picture, a GIF's first frame or a mask), decoded
 * from its file and ready to draw at its own size. A missing file holds nothing: it draws nothing
 * and measures 0 by 0.
 */
class DownloadResult(file: File?) {
    private val bitmap: Bitmap? = file?.takeIf { it.exists() }?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    val width: Int get() = bitmap?.width ?: 0
    val height: Int get() = bitmap?.height ?: 0

    /** Bytes the decoded image takes, the unit the sticker caches weigh entries in. */
    val size: Long get() = bitmap?.takeIf { !it.isRecycled }?.allocationByteCount?.toLong() ?: 0L

    /** A released or empty result no longer serves as a cache hit. */
    val isExpired: Boolean get() = bitmap == null || bitmap.isRecycled

    fun draw(canvas: Canvas) {
        if (bitmap != null && !bitmap.isRecycled) canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    fun release() {
        bitmap?.recycle()
    }
}
