/*
 * Converts between composite and child positions by walking the children in order and summing
 * their current item counts. It finds the child for a view type by asking each item for its type.
 * Nothing is cached, so every call sees the latest counts.
 */
package diffadapter

import androidx.recyclerview.widget.RecyclerView

class DefaultAdapterLookup : CompositeAdapter.AdapterLookup {
    private var adapters: List<RecyclerView.Adapter<*>> = listOf()

    override fun setAdapters(adapters: List<RecyclerView.Adapter<*>>) {
        this.adapters = adapters
    }

    fun getAdapters(): List<RecyclerView.Adapter<*>> = adapters

    override fun resolvePosition(parentPosition: Int): Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int> {
        var caret = 0
        var position = parentPosition
        // end is the exclusive end of the current child's range.
        var end = adapters[0].itemCount

        for (i in adapters.indices) {
            // With sizes 3 and 2 and parent 4: at i=0, 4 >= 3 gives position 1, caret 3 and end 5;
            // at i=1, 4 < 5 returns the second child with position 1.
            if (parentPosition >= end) {
                position -= adapters[i].itemCount
                caret += adapters[i].itemCount
                end += adapters[i + 1].itemCount
            } else {
                @Suppress("UNCHECKED_CAST")
                return Pair(adapters[i] as RecyclerView.Adapter<RecyclerView.ViewHolder>, position)
            }
        }

        @Suppress("UNCHECKED_CAST")
        return Pair(adapters.last() as RecyclerView.Adapter<RecyclerView.ViewHolder>, parentPosition - caret)
    }

    override fun findAdapterForViewType(layout: Int): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        adapters.forEach { adapter ->
            for (i in 0 until adapter.itemCount) {
                // A child matches only if it holds an item of that type, and the first match wins.
                if (adapter.getItemViewType(i) == layout) {
                    @Suppress("UNCHECKED_CAST")
                    return adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                }
            }
        }

        // When no item reports the type, the last child is used.
        @Suppress("UNCHECKED_CAST")
        return adapters.last() as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun getGlobalPosition(childAdapter: RecyclerView.Adapter<*>, childPosition: Int): Int {
        var offset = 0
        for (adapter in adapters) {
            // The offset is the total count of the children before the match.
            if (adapter != childAdapter) {
                offset += adapter.itemCount
            } else {
                return offset + childPosition
            }
        }

        // A child that is not in the list gets the total count plus childPosition.
        return offset + childPosition
    }
}
