package layers

import android.graphics.Canvas
import app.alerts.model.Media
import app.alerts.model.Size
import app.drawing.tool.StickerItem
import app.sticker.cache.DownloadResult
import layer.Element

/**
 * The animated stickers on the drawing, at most five, drawn above everything else (last on top),
 * each with the mask downloaded for it.
 */
class AnimatedStickerTool {
    private val items = ArrayList<StickerItem>()
    private var enabled = true

    /** False, refused, once the drawing holds five (the limit the sticker drawer's refusal tells). */
    fun addItem(item: StickerItem): Boolean = items.size < 5 && items.add(item)

    fun removeItem(item: Any) {
        items.remove(item)
    }

    /** Brings the sticker to the top if it is one of these. */
    fun updateItem(item: Element) {
        if (items.remove(item)) items.add(item as StickerItem)
    }

    fun addMask(mask: DownloadResult, category: String, key: String) {
        items.filter { it.getName() == category && it.getKey() == key }.forEach { it.setOverlay(mask) }
    }

    fun clear() = items.clear()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        items.forEach { it.setEnabled(enabled) }
    }

    fun draw(canvas: Canvas) = items.forEach { it.draw(canvas) }

    /** Topmost first, the order taps are tested in. */
    val itemsReversed: MutableList<Element?>
        get() = items.asReversed().toMutableList<Element?>()

    /** Where each animated sticker sits, as fractions of a drawing of this size. */
    fun getPositions(width: Int, height: Int): HashSet<Media> {
        val positions = HashSet<Media>()
        items.forEachIndexed { index, item ->
            val transform = item.getTransform()
            val topLeft = transform.copyTranslation(item.getBounds())
            val bottomRight = transform.scaledTranslation(item.getBounds())
            positions.add(
                StickerMedia(
                    Fraction(topLeft.x.toFloat() / width, topLeft.y.toFloat() / height),
                    Fraction(bottomRight.x.toFloat() / width, bottomRight.y.toFloat() / height),
                    transform.getRotation(), index, item.getName(), item.getKey(), item.getPath(),
                )
            )
        }
        return positions
    }

    private data class Fraction(override val x: Float, override val y: Float) : Size

    private data class StickerMedia(
        override val topLeft: Size,
        override val bottomRight: Size,
        override val rotationDegrees: Float,
        override val zOrder: Int,
        override val stickerPackName: String?,
        override val stickerId: String?,
        override val stickerUrl: String?,
    ) : Media {
        override val stickerPackId: String? get() = null
        override val giphyId: String? get() = if (stickerPackName == "Giphy") stickerId else null
    }
}
