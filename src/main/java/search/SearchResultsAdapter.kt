/*
 * Shows one result type's items from the search view state in a RecyclerView, diffing each new
 * list against the current one. Rendering a ResultSections submits the list stored under
 * resultTypeId. Rows are either shimmer placeholders or search items, and only search items are
 * bound and given the click listener.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageTextBinding
import app.binding.ShimmerImageBinding
import app.mvi.ViewStateRenderer
import app.search.ResultSections
import app.search.ResultSections.SearchResultItem
import app.search.ResultSections.SearchResultItem.ShimmerItem
import app.search.ResultItem as SearchItemViewState
import search.SearchViewHolder.OnItemClickListener

class SearchResultsAdapter(private val resultTypeId: String) :
    ListAdapter<SearchResultItem, SearchViewHolder>(SearchItemDiffCallback()),
    ViewStateRenderer<ResultSections> {

    /**
     * Holders pick up a new listener only when they are next bound, so rows already on screen keep
     * the old one.
     */
    fun setListener(listener: SearchResultListener) {
        this.listener = listener
    }

    private var listener: SearchResultListener? = null

    private var viewState: ResultSections? = null
        set(value) {
            field = value
            value?.let {
                // An absent key submits an empty list, which clears the rows; a null value submits
                // nothing.
                submitList(it.sections[resultTypeId]?.second ?: emptyList())
            }
        }

    override fun render(viewState: ResultSections) {
        this.viewState = viewState
    }

    // 0: shimmer placeholder, 1: search item
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ShimmerItem -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            SearchViewHolder.PlaceholderViewHolder(ShimmerImageBinding.inflate(inflater, parent, false))
        } else {
            SearchViewHolder.SearchItemViewHolder(ImageTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        when (holder) {
            is SearchViewHolder.SearchItemViewHolder -> {
                // Any item other than a ShimmerItem is cast to a ResultItem, so the list may hold
                // no other kinds of item.
                holder.render(getItem(position) as SearchItemViewState)
                holder.listener = listener
            }
            else -> {

            }
        }
    }

    interface SearchResultListener : OnItemClickListener

    private class SearchItemDiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {
        /**
         * Items with the same id count as the same row, and that row is updated in place when
         * equals reports changed content.
         */
        override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem == newItem
        }
    }
}
