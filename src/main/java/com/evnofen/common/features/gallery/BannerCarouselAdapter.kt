/*
 * Backs a RecyclerView with the items of a FeedSection view state: render stores the state and
 * submits its items, and the diff callback compares old and new lists. Items get a shimmer holder
 * or a content holder by view type. When a content item changes only in isExpanded, the partial
 * bind updates just its selected state.
 */
package com.evnofen.common.features.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.EventDetailBinding
import app.binding.ShimmerGridBinding
import app.mvi.ViewStateRenderer
import app.feed4.EmptyBannerCarouselViewState
import app.feed4.FeedSection

class BannerCarouselAdapter : ListAdapter<FeedSection.FeedItem, BannerCarouselViewHolder>(
  ItemDiffCallback()), ViewStateRenderer<FeedSection> {

  /**
   * Only read during full binds, so a new value reaches a holder the next time that holder is
   * fully bound.
   */
  private var interactor: Interactor? = null
  private var viewState: FeedSection = EmptyBannerCarouselViewState()

  override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int) {
    if (holder is BannerCarouselViewHolder.BannerItemViewHolder) {
      val item = getItem(position)
      // View type 1 covers every item except ShimmerPlaceholder, and this cast expects such items
      // to be FeedItemContent.
      item as FeedSection.FeedItem.FeedItemContent
      holder.render(item)
      holder.setListener(interactor)
    }
  }

  override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      // With no payload, the base implementation calls the two-argument onBindViewHolder for a
      // full bind.
      super.onBindViewHolder(holder, position, payloads)
    } else {
      // A payload means only the expanded state changed
      if (holder is BannerCarouselViewHolder.BannerItemViewHolder) {
        (getItem(position) as FeedSection.FeedItem.FeedItemContent)
          .apply {
            holder.setSelected(isExpanded)
          }
      }
    }
  }

  /**
   * 0 marks a shimmer placeholder and 1 anything else, and onCreateViewHolder maps these codes
   * back to holder classes.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is FeedSection.FeedItem.ShimmerPlaceholder -> 0
      else -> 1
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      0 -> BannerCarouselViewHolder.BannerShimmerViewHolder(ShimmerGridBinding.inflate(inflater, parent, false))
      else -> BannerCarouselViewHolder.BannerItemViewHolder(EventDetailBinding.inflate(inflater, parent, false))
    }
  }

  override fun render(viewState: FeedSection) {
    updateViewState(viewState)
  }

  /**
   * ListAdapter diffs the new list against the current one off the main thread and then dispatches
   * the changes.
   */
  private fun updateViewState(value: FeedSection) {
    viewState = value
    submitList(value.items)
  }

  private class ItemDiffCallback : GalleryDiffCallback<FeedSection.FeedItem>() {
    /**
     * DiffUtil asks for a payload only for items that are the same but have changed contents. This
     * returns true when both items are content and isExpanded differs, for example false to true.
     * Any other change returns null, which makes RecyclerView rebind the item fully.
     */
    override fun getChangePayload(oldItem: FeedSection.FeedItem, newItem: FeedSection.FeedItem): Any? {
      return when {
        oldItem is FeedSection.FeedItem.FeedItemContent && newItem is FeedSection.FeedItem.FeedItemContent -> {
          when (oldItem.isExpanded != newItem.isExpanded) {
            true -> true
            else -> null
          }
        }
        else -> null
      }
    }
  }

  fun setInteractor(value: Interactor?) {
    interactor = value
  }

  interface Interactor : BannerCarouselViewHolder.BannerItemViewHolder.BannerItemListener
}
