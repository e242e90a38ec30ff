package layers

import android.content.Context
import android.graphics.Canvas
import layer.Element
import sticker.TextSticker

/**
 * The texts written on the drawing, drawn in the order added (last on top).
 */
class TextTool {
    private val items = ArrayList<TextSticker>()
    private var context: Context? = null

    fun setContext(context: Context?) {
        this.context = context
    }

    fun addItem(item: TextSticker): Boolean = items.add(item)

    fun removeItem(item: Any) {
        items.remove(item)
    }

    /** Brings the text to the top if it is one of these. */
    fun updateItem(item: Element) {
        if (items.remove(item)) items.add(item as TextSticker)
    }

    fun clear() = items.clear()

    fun draw(canvas: Canvas) = items.forEach { it.draw(canvas) }

    fun drawOnCanvas(canvas: Canvas, scale: Float) = items.forEach { it.drawScene(canvas, scale) }

    /** Topmost first, the order taps are tested in. */
    val itemsReversed: MutableList<Element?>
        get() = items.asReversed().toMutableList<Element?>()
}
