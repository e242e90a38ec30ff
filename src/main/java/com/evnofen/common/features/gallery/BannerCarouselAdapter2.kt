package com.evnofen.common.features.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.RichContentBinding
import app.binding.ShimmerPhotoBinding
import app.feed4.EmptyListCarouselViewState
import app.feed4.GridSection
import app.feed4.GridSection.GridItem
import app.mvi.ViewStateRenderer
import com.evnofen.common.features.gallery.ListCarouselViewHolder.ListItemViewHolder
import com.evnofen.common.features.gallery.ListCarouselViewHolder.ListShimmerViewHolder

/**
 * Spacer items are shown as shimmer placeholders and all other items as cards.
 */
class BannerCarouselAdapter2 :
    ListAdapter<GridSection.GridItem, ListCarouselViewHolder>(BannerDiffCallback()),
    ViewStateRenderer<GridSection> {

    private var listener: BannerCarouselListener? = null
    /**
     * Starts empty, so nothing is shown until the first render.
     */
    private var state: GridSection = EmptyListCarouselViewState()

    interface BannerCarouselListener : ListCarouselViewHolder.ListItemViewHolder.ListItemListener

    private class BannerDiffCallback : GalleryDiffCallback<GridSection.GridItem>() {
        override fun getChangePayload(
            oldItem: GridSection.GridItem,
            newItem: GridSection.GridItem
        ): Any? {
            // A non-null payload routes the change to the partial bind, which refreshes only the
            // button selection. Null forces a full render.
            return if (oldItem is GridSection.GridItem.GridCardItem && newItem is GridSection.GridItem.GridCardItem && oldItem.isVisible != newItem.isVisible) {
                true
            } else {
                null
            }
        }
    }

    private fun updateState(value: GridSection) {
        state = value
        // submitList diffs against the current list; state already holds the new section before
        // the diff finishes.
        submitList(state.items)
    }

    override fun onBindViewHolder(holder: ListCarouselViewHolder, position: Int) {
        when (holder) {
            is ListItemViewHolder -> {
                // The listener is set on every bind, so a later setListener reaches a holder only
                // when it is next bound.
                holder.setListener(listener)
                // The cast relies on every non-spacer item being a GridCardItem, because
                // getItemViewType sends those to this holder.
                holder.render(getItem(position) as GridItem.GridCardItem)
            }

            is ListShimmerViewHolder -> {
                holder.render(getItem(position) as GridItem.GridSpacerItem)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ListCarouselViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // Empty payloads fall back to the full bind with two arguments.
            super.onBindViewHolder(holder, position, payloads)
        } else {

            when (holder) {
                is ListItemViewHolder -> {
                    // Only the visibility-driven selection is re-applied, without reloading images
                    // or text.
                    holder.setSelected((getItem(position) as GridItem.GridCardItem).isVisible)
                }
                else -> {}
            }
        }
    }

    /**
     * 0 and 1 must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GridItem.GridSpacerItem -> {
                0
            }

            else -> {
                1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListCarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ListShimmerViewHolder(ShimmerPhotoBinding.inflate(inflater, parent, false))
            else -> ListItemViewHolder(RichContentBinding.inflate(inflater, parent, false))
        }
    }

    override fun render(viewState: GridSection) {
        updateState(viewState)
    }

    fun setListener(listener: BannerCarouselAdapter2.BannerCarouselListener?) {
        this.listener = listener
    }
}
