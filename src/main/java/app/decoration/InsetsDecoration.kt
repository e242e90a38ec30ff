/*
 * Gives every item the fixed left, top, right and bottom offsets passed to the constructor,
 * whatever its position.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decoration that applies the same insets to every item.
 */
class InsetsDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // In a vertical list, neighbours are separated by bottom plus top, so 4 + 4 leaves 8.
        outRect.set(left, top, right, bottom)
    }
}
