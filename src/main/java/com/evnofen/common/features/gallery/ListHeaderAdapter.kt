package com.evnofen.common.features.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.RichTextButtonBinding
import app.mvi.ViewStateRenderer
import app.feed4.EmptyGalleryListHeaderViewState
import app.viewstate.TextItemViewState

/**
 * The list always holds exactly one header item.
 */
class ListHeaderAdapter : ListAdapter<TextItemViewState, ListHeaderViewHolder>(ListHeaderDiffCallback()), ViewStateRenderer<TextItemViewState> {
    private var listener: HeaderAdapterListener? = null
    /**
     * An empty header stands in until the first render.
     */
    private var state: TextItemViewState = EmptyGalleryListHeaderViewState()


    interface HeaderAdapterListener : ListHeaderViewHolder.HeaderListener

    private class ListHeaderDiffCallback : DiffUtil.ItemCallback<TextItemViewState>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: TextItemViewState, newItem: TextItemViewState): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: TextItemViewState, newItem: TextItemViewState): Boolean {
            // Matching by id lets a new header with the same id rebind in place instead of being
            // removed and reinserted.
            return oldItem.id == newItem.id
        }

    }

    private fun updateState(value: TextItemViewState) {
        state = value
        // The header is never removed from the list; hiding it is left to the holder's isVisible
        // handling.
        submitList(listOf(state))
    }


    override fun onBindViewHolder(holder: ListHeaderViewHolder, position: Int) {
        // The listener is set before render on every bind, so a recycled holder always uses the
        // current listener.
        holder.setListener(listener)
        holder.render(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListHeaderViewHolder(RichTextButtonBinding.inflate(inflater, parent, false))
    }

    override fun render(viewState: TextItemViewState) {
        updateState(viewState)
    }

}
