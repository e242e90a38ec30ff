/*
 * Shows several child adapters as one list. An AdapterLookup splits composite positions across the
 * children in list order. View types send holder creation to the child that reports the type. Each
 * child's change events are sent again at composite positions. The constructor attaches observers
 * before it gives the list to the lookup. Item counts only agree if the lookup holds the same
 * list.
 */
package diffadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CompositeAdapter(
    private val adapters: List<RecyclerView.Adapter<*>> = mutableListOf(),
    private val mapStrategy: AdapterLookup = DefaultAdapterLookup()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position mapping, view-type routing and offset lookup go through this interface, so the
     * composite itself does no position arithmetic.
     */
    interface AdapterLookup {
        fun resolvePosition(parentPosition: Int): Pair<RecyclerView.Adapter<RecyclerView.ViewHolder>, Int>
        fun setAdapters(adapters: List<RecyclerView.Adapter<*>>)
        fun findAdapterForViewType(layout: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>
        fun getGlobalPosition(childAdapter: RecyclerView.Adapter<*>, childPosition: Int): Int
    }

    /**
     * Each child gets its own observer, so every event knows which child's offset to add.
     */
    inner class ChildAdapterObserver(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            // A full reset in one child cannot be mapped to a range, so the whole composite is
            // reset.
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The offset sums only the children before this one, so this child's own new size does
            // not shift it. With sizes 3 and 2, an insert at 1 in the second child becomes 4.
            val globalPosition = mapStrategy.getGlobalPosition(adapter, positionStart)
            notifyItemRangeInserted(globalPosition, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            val globalPosition = mapStrategy.getGlobalPosition(adapter, positionStart)
            notifyItemRangeChanged(globalPosition, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            val globalPosition = mapStrategy.getGlobalPosition(adapter, positionStart)
            notifyItemRangeRemoved(globalPosition, itemCount)
        }
    }

    init {
        adapters.forEach { adapter -> adapter.registerAdapterDataObserver(ChildAdapterObserver(adapter)) }
        mapStrategy.setAdapters(adapters)
    }

    override fun getItemViewType(position: Int): Int {
        val (adapter, adapterPosition) = mapStrategy.resolvePosition(position)
        return adapter.getItemViewType(adapterPosition)
    }

    /**
     * The total is the sum of the children's counts; for example, sizes 3, 0 and 2 give 5.
     */
    override fun getItemCount() = adapters.sumOf { it.itemCount }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This depends on view types being distinct across children; otherwise the first child
        // that reports the type creates the holder.
        return mapStrategy.findAdapterForViewType(viewType).onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (adapter, adapterPosition) = mapStrategy.resolvePosition(position)
        adapter.onBindViewHolder(holder, adapterPosition)
    }
}
