/*
 * Binds a ListSection's items into a RecyclerView as square image tiles, with header items shown
 * as shimmer placeholders. render stores the section and hands its items to ListAdapter, which
 * diffs them against the current list using DiffCallback. For rows that changed, ListAdapter then
 * calls getItemViewType, onCreateViewHolder and onBindViewHolder. Clicks reach the outside because
 * each bind copies the adapter's listener into the item holder.
 */
package com.evnofen.common.features.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ShapeImageMediaButtonBinding
import app.binding.ShimmerOverlayBinding
import app.feed4.EmptySquareCarouselViewState
import app.feed4.ListSection
import app.feed4.ListSection.ListItem
import app.mvi.ViewStateRenderer

class SquareCarouselAdapter : ListAdapter<ListSection.ListItem, SquareCarouselViewHolder>(DiffCallback()),
    ViewStateRenderer<ListSection> {

    interface SquareCarouselListener : SquareCarouselViewHolder.ItemViewHolder.ItemClickListener

    /**
     * Read on every bind, so a listener set later reaches only rows bound after that.
     */
    var listener: SquareCarouselListener? = null

    /**
     * Starts as an empty section until the first render.
     */
    private var viewState: ListSection = EmptySquareCarouselViewState()

    override fun onBindViewHolder(holder: SquareCarouselViewHolder, position: Int) {
        // Placeholder holders have nothing to bind.
        if (holder is SquareCarouselViewHolder.ItemViewHolder) {

            // Item holders come only from view type 1, meaning non-header items, and this cast
            // assumes those are ListItemContent.
            val viewState = getItem(position) as ListItem.ListItemContent
            holder.render(viewState)
            holder.listener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareCarouselViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // 0 is the header type from getItemViewType; any other value builds an item tile.
        return if (viewType == 0) {
            val itemView = ShimmerOverlayBinding.inflate(inflater, parent, false)
            SquareCarouselViewHolder.PlaceholderViewHolder(itemView)
        } else {
            val binding = ShapeImageMediaButtonBinding.inflate(inflater, parent, false)
            SquareCarouselViewHolder.ItemViewHolder(binding)
        }
    }

    /**
     * For example, a section of [header, content, content] gives the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ListItem.ListHeaderItem -> 0
            else -> 1
        }

    override fun render(viewState: ListSection) {
        applyViewState(viewState)
    }

    // region Private functions

    private fun applyViewState(newState: ListSection) {
        this.viewState = newState
        submitList(newState.items)
    }

    // endregion

    // region Helper classes

    private class DiffCallback : DiffUtil.ItemCallback<ListSection.ListItem>() {

        /**
         * Contents are compared with equals, so unchanged rows are skipped only if ListItem types
         * implement structural equality.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ListSection.ListItem,
            newItem: ListSection.ListItem
        ): Boolean = oldItem == newItem

        /**
         * Rows are matched by id, so an item with the same id but changed contents is rebound in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: ListSection.ListItem,
            newItem: ListSection.ListItem
        ): Boolean = oldItem.id == newItem.id
    }

    // endregion
}
