/*
 * Sets horizontal offsets by adapter position. The first item gets endsOffset on its left, the
 * last item gets endsOffset on its right, and every item but the last gets itemSpacing on its
 * right.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decoration that applies edge spacing to the first and last items and spacing between items.
 */
class EdgeSpacingDecoration(
    private val endsOffset: Int? = null,
    private val itemSpacing: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)

        endsOffset?.let {
            // A single item matches the 0 branch first, so it gets only the left end offset.
            when (adapterPosition) {
                0 -> outRect.left = it
                state.itemCount - 1 -> {
                    outRect.right = it
                }
            }
        }

        // This runs after the end offsets, and skipping the last item keeps its right end offset.
        // With 3 items, endsOffset 16 and itemSpacing 8, the items get left 16 and right 8, then
        // right 8, then right 16.
        itemSpacing?.let {
            if (adapterPosition != state.itemCount - 1) {
                outRect.right = it
            }
        }
    }
}
