/*
 * Holds the two kinds of row for the square carousel: a placeholder wrapping the shimmer layout,
 * and an item holder that draws one content item and reports its clicks. Because the base class is
 * sealed, the adapter can check the holder type and bind only item holders.
 */
package com.evnofen.common.features.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ShapeImageMediaButtonBinding
import app.binding.ShimmerOverlayBinding
import app.feed4.ListSection.ListItem
import image.loadTintedImage
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible
import resources.R
import app.discovery.viewstate.DiscoveryRichContentViewState

sealed class SquareCarouselViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class PlaceholderViewHolder(binding: ShimmerOverlayBinding) : SquareCarouselViewHolder(binding)

    class ItemViewHolder(private val binding: ShapeImageMediaButtonBinding) :
        SquareCarouselViewHolder(binding), ViewStateRenderer<ListItem.ListItemContent> {

        interface ItemClickListener {
            fun onItemClicked(data: Any?)
        }

        var listener: ItemClickListener? = null

        /**
         * Loads the icon padded per item and tinted with the square item colour, and drives the
         * media button from the item's action. It also replaces the click listener on every bind,
         * so a recycled row reports its current item.
         */
        override fun render(viewState: ListItem.ListItemContent) {
            binding.image.loadTintedImage(
                viewState.icon,
                padding = viewState.padding,
                tint = R.color.square_item_tint
            )

            binding.mediaButton.setInvisible(viewState.action != null)
            binding.mediaButton.render(
                viewState = DiscoveryRichContentViewState(
                    richContent = viewState.action
                )
            )

            binding.root.setOnClickListener { dispatchClick(viewState, it) }
        }

        private fun dispatchClick(
            viewState: ListItem.ListItemContent,
            view: View?
        ) {
            // Only the item's data is passed on, and nothing happens if no listener is set.
            listener?.onItemClicked(viewState.data)
        }
    }
}
