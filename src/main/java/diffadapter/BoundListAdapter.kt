package diffadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer

/**
 * Adapter with one view type that renders a List<T> into views made by viewFactory.
 */
open class BoundListAdapter<T : Comparable<T>, V : View> : RecyclerView.Adapter<BoundListAdapter.ItemViewHolder>(),
    ViewStateRenderer<List<T>> {
    companion object {
        // The type the next instance takes.
        private var nextViewType = 3000
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var items: List<T> = listOf()
    private var viewFactory: (() -> V)? = null
    private var onLoadMore: (() -> Unit)? = null
    private var onBind: ((ItemViewHolder, Int) -> Unit)? = null

    private val viewType: Int

    init {
        // Each instance takes the next type from 3000 up, so no two children of a CompositeAdapter
        // report the same type (a shared type lets one child's holder be bound with another's item).
        viewType = nextViewType++
    }

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ItemViewHolder {
        // viewFactory must be set before the first view is created, or the !! throws.
        return ItemViewHolder(getViewFactory()!!())
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        /*
         * only render if the item view can render T
         * */
        (viewHolder.itemView as? ViewStateRenderer<T>)?.render(items[position])
        getOnBind()?.invoke(viewHolder, position)

        // Binding the last position requests more items. Position 0 is excluded, so a one-item
        // list never triggers it.
        if (position != 0 && position == itemCount - 1) {
            getOnLoadMore()?.invoke()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun render(viewState: List<T>) {
        updateItems(viewState)
    }

    open fun getOnLoadMore(): (() -> Unit)? = onLoadMore

    open fun setOnBind(value: ((ItemViewHolder, Int) -> Unit)?) {
        onBind = value
    }

    open fun getOnBind(): ((ItemViewHolder, Int) -> Unit)? = onBind

    protected fun updateItems(value: List<T>) {
        // applyDiff needs the previous list, so items is replaced only afterwards.
        applyDiff(items, value)
        items = value
    }

    open fun setViewFactory(value: (() -> V)?) {
        viewFactory = value
    }

    open fun getViewFactory(): (() -> V)? = viewFactory
}
