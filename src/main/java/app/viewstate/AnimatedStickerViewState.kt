/*
 * Turns a sticker's normalized placement into pixel bounds, rotation, image URI and layer within a
 * parent of given size; equality and hashing cover the placement and both parent dimensions.
 */
package app.viewstate

import android.graphics.Rect
import android.net.Uri
import app.alerts.model.Media

class AnimatedStickerViewState(
    private val position: Media,
    private val parentWidth: Int,
    private val parentHeight: Int
) {

    /**
     * Corner coordinates are fractions of the parent. With a 1000x1000 parent, topLeft (0.1, 0.2)
     * and bottomRight (0.5, 0.3) give width 400, height 100, posX 100 and posY 200 - 200 + 50 =
     * 50, so the result is Rect(100, 50, 400, 100).
     */
    fun getBounds(): Rect {
        val scaleX = position.bottomRight.x - position.topLeft.x
        val scaleY = position.bottomRight.y - position.topLeft.y
        val width = (parentWidth * scaleX).toInt()
        val height = (parentHeight * scaleY).toInt()
        val posX = (parentWidth * position.topLeft.x).toInt()
        val posY = (parentHeight * position.topLeft.y).toInt() - width / 2 + height / 2
        return Rect(posX, posY, width, height)
    }

    fun getRotation(): Float = position.rotationDegrees

    fun getImageUri(): Uri? {
        // Null when the sticker has no URL; otherwise the string is parsed without any validation.
        return position.stickerUrl?.let { Uri.parse(it) }
    }

    fun getLayer(): Int = position.zOrder

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedStickerViewState) return false

        if (position != other.position) return false
        if (parentWidth != other.parentWidth) return false
        if (parentHeight != other.parentHeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + parentWidth
        result = 31 * result + parentHeight
        return result
    }

    override fun toString(): String {
        return "AnimatedStickerViewState(position=$position, parentWidth=$parentWidth, parentHeight=$parentHeight)"
    }

}
