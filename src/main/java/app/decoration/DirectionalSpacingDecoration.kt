/*
 * Gives every item the same margin on both sides of the chosen axis, or on all four sides for
 * BOTH, without looking at the item's position.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic decoration that applies margins according to a direction.
 */
class DirectionalSpacingDecoration(
    private val margin: Int,
    private val direction: Orientation
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (direction) {
            Orientation.HORIZONTAL -> {
                // Both sides get the margin, so two neighbours end up twice the margin apart:
                // margin 8 leaves 16 between items and 8 at the outer ends.
                outRect.set(margin, 0, margin, 0)
            }

            Orientation.VERTICAL -> {
                outRect.set(0, margin, 0, margin)
            }

            Orientation.BOTH -> {
                outRect.set(margin, margin, margin, margin)
            }
        }
    }

    enum class Orientation {

        HORIZONTAL,

        VERTICAL,

        BOTH
    }
}
