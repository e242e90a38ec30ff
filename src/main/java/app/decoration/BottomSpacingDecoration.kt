/*
 * Adds margin pixels below the adapter's last row only; with 5 items, just position 4 gets it.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decoration that applies spacing after last item in the list.
 */

class BottomSpacingDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no adapter attached, the chain stops at null and no offset is set.
        parent
            .adapter
            ?.itemCount
            ?.let {
                if (parent.getChildAdapterPosition(view) == it - 1) {
                    outRect.bottom = margin
                }
            }
    }
}
