/*
 * Shows a FeedListState as a list of post rows and placeholder rows, rebuilding every row whenever
 * a new state is set. The adapter gives its ProfileListener to each holder only while that holder
 * is attached to the window and clears it on detach. Binding a position for which the state's
 * shouldPrefetch is true calls onReachedEnd, so the listener can load more items.
 */
package profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import feed.ui.FeedListState

import profile.ui.ProfileViewHolder.ImageViewHolder
import profile.ui.ProfileViewHolder.PlaceholderViewHolder
import profile.ui.ProfileViewHolder.ProfileActionListener

class ProfileAdapter : RecyclerView.Adapter<ProfileViewHolder>() {

    private var listener: ProfileListener? = null
    private var viewState = FeedListState()

    fun setViewState(viewState: FeedListState) {
        applyViewState(viewState)
    }

    private fun applyViewState(value: FeedListState) {
        this.viewState = value
        // A full data-set change rebinds every visible row, so each setViewState call is a full
        // refresh and not a diff.
        notifyDataSetChanged()
    }

    /**
     * Only holders attached after this call get the new listener, because holders receive it in
     * onViewAttachedToWindow.
     */
    fun setListener(listener: ProfileListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return viewState.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            PlaceholderViewHolder(inflater, parent)
        } else {
            ImageViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.bind(viewState.posts[position] as FeedListState.FeedItem.Item)
        }
        // This runs on every bind of that position, rebinds after a state change included, so
        // onReachedEnd can be called more than once.
        if (viewState.shouldPrefetch(position)) {
            listener?.onReachedEnd()
        }
    }

    override fun onViewAttachedToWindow(holder: ProfileViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.listener = listener
    }

    override fun onViewDetachedFromWindow(holder: ProfileViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.listener = null
    }

    /**
     * Placeholders map to 2 and items to 1, and onCreateViewHolder builds a placeholder only for
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewState.items[position]) {
            is FeedListState.FeedItem.Placeholder -> 2
            is FeedListState.FeedItem.Item -> 1
        }
    }

    interface ProfileListener : ProfileActionListener {
        fun onReachedEnd()
    }
}
