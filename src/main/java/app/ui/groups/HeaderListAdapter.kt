/*
 * Shows header entries with a single view type, rebuilding each header's text and button on bind
 * and sending button taps to one shared listener. A view state given to render is stored, and its
 * items are passed to submitList for diffing.
 */
package app.ui.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.RichTextButtonBinding
import app.groups2.GroupListHeaderViewState
import app.groups2.GroupListContent.GroupListEntry
import app.mvi.ViewStateRenderer

class HeaderListAdapter : ListAdapter<GroupListEntry.Header, GroupViewHolder.HeaderViewHolder>(
    HeaderDiffCallback(),
), ViewStateRenderer<GroupListHeaderViewState> {

    private var listener: HeaderAdapterListener? = null
    private var viewState: GroupListHeaderViewState = GroupListHeaderViewState()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupViewHolder.HeaderViewHolder(
            RichTextButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    /**
     * The listener is passed before render on every bind, so a recycled holder never keeps an
     * older listener.
     */
    override fun onBindViewHolder(holder: GroupViewHolder.HeaderViewHolder, position: Int) {
        holder.setListener(listener)
        holder.render(getItem(position))
    }

    override fun render(viewState: GroupListHeaderViewState) {
        applyViewState(viewState)
    }

    /**
     * Applies to holders bound after this call; holders already on screen keep the listener they
     * were given.
     */
    fun setListener(listener: HeaderAdapterListener?) {
        this.listener = listener
    }

    private fun applyViewState(viewState: GroupListHeaderViewState) {
        this.viewState = viewState
        submitList(viewState.items)
    }

    interface HeaderAdapterListener : GroupViewHolder.HeaderViewHolder.HeaderListener

    /**
     * Headers with equal ids are the same row and are rebound only when another field differs, as
     * judged by equals.
     */
    private class HeaderDiffCallback : DiffUtil.ItemCallback<GroupListEntry.Header>() {
        override fun areContentsTheSame(
            oldItem: GroupListEntry.Header,
            newItem: GroupListEntry.Header,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: GroupListEntry.Header,
            newItem: GroupListEntry.Header,
        ): Boolean = oldItem.id == newItem.id
    }
}
