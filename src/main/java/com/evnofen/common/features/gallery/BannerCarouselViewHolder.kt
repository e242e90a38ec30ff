package com.evnofen.common.features.gallery

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.EventDetailBinding
import app.binding.ShimmerGridBinding
import app.feed4.FeedItemStats
import app.feed4.FeedItemType
import app.feed4.FeedSection
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible as setInvisibleIfOrGone
import app.mvi.setVisible as setVisibleIfOrGone
import app.alerts.model.User2
import com.jalromex.popjam.R.drawable as RewardIds

/**
 * Sealed so a `when` over holders can cover both the item and the shimmer kind exhaustively.
 */
sealed class BannerCarouselViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class BannerItemViewHolder(private val binding: EventDetailBinding) :
        BannerCarouselViewHolder(binding),
        ViewStateRenderer<FeedSection.FeedItem.FeedItemContent> {

        /**
         * Stays null until setListener is called; every click below is ignored while it is null.
         */
        private var listener: BannerItemListener? = null

        interface BannerItemListener {
            fun onItemAction(feedItemText: String)
            fun onItemSelected(
                data: Any?,
                user: User2?,
                feedType: FeedItemType,
                selected: Boolean
            )

            fun onItemInfo(data: Any?)
        }

        fun setListener(listener: BannerItemListener?) {
            this.listener = listener
        }

        /**
         * Touches only the action button, so selection can change without a full render.
         */
        fun setSelected(selected: Boolean) {
            binding.actionButton.isSelected = selected
        }


        /**
         * Every view is set on each call because holders are recycled and must not keep state from
         * a previous item.
         */
        override fun render(viewState: FeedSection.FeedItem.FeedItemContent) {

            with(binding) {
                with(itemView.context) {

                    thumbnail.setInvisibleIfOrGone(viewState.type != FeedItemType.STICKER_PACK)
                    thumbnail.loadImage(
                        uri = viewState.iconUri,
                        placeholder = RewardIds.ic_placeholder
                    )

                    nameText.text = viewState.authorName

                    viewState.accentColor?.let { icon ->
                        binding.icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@with,
                                icon
                            )
                        )
                    }
                    statusIcon.setVisibleIfOrGone(viewState.isPinned)

                    separator.backgroundTintList = ContextCompat.getColorStateList(
                        this@with,
                        viewState.placeholderColor
                    )

                    coverImage.setInvisibleIfOrGone(viewState.bannerUri != null)
                    if (viewState.bannerUri != null) {
                        coverImage.loadImage(
                            uri = viewState.bannerUri
                        )
                    }

                    dateText.text = getString(viewState.type.title)
                    dateText.setTextColor(ContextCompat.getColor(this@with, viewState.type.color))
                    titleText.text = viewState.getDisplayText(this)

                    card.setVisibleIfOrGone(viewState.fallbackUri != null)
                    if (viewState.fallbackUri != null) {
                        avatar.loadImage(
                            uri = viewState.fallbackUri,
                            placeholder = RewardIds.ic_placeholder
                        )
                    }
                    actionButton.background =
                        ContextCompat.getDrawable(this@with, viewState.type.buttonBackground)
                    // When the drawable cannot be resolved, the button keeps the icon it already
                    // had.
                    ContextCompat.getDrawable(
                        this@with,
                        viewState.type.buttonIcon
                    )?.let { actionButton.setIcon(it) }

                    // buttonTint is optional; with no tint, or one that does not resolve, the button
                    // keeps its current colors.
                    viewState.type.buttonTint?.let {
                        ContextCompat.getColorStateList(this@with, it)?.let { colorList ->
                            actionButton.setColorList(colorList)
                        }
                    }
                    // Selection comes from isExpanded on every render, overriding any state left
                    // from a click on a recycled holder.
                    actionButton.isSelected = viewState.isExpanded

                    // Click listeners capture this render's viewState, so each rebind replaces
                    // them and clicks report the item now shown.
                    actionLayout.setOnClickListener {
                        // Nothing is reported when parentId is null.
                        listener?.onItemAction(viewState.parentId ?: return@setOnClickListener)
                    }

                    infoLayout.setOnClickListener {
                        listener?.onItemInfo(viewState.data)
                    }
                    // Reports the button's selected state as it is at click time, together with
                    // the item's data, user and type.
                    actionButton.setOnClickListener {
                        listener?.onItemSelected(
                            viewState.data,
                            viewState.content,
                            viewState.type,
                            actionButton.isSelected
                        )
                    }
                    // The content area reports the same event as infoLayout, so both open the item
                    // info.
                    contentLayout.setOnClickListener {
                        listener?.onItemInfo(viewState.data)
                    }

                    // The spacer condition covers both EVENT and VIDEO; capacityText below depends
                    // on VIDEO alone.
                    spacer.setInvisibleIfOrGone(viewState.type == FeedItemType.EVENT || viewState.type == FeedItemType.VIDEO)
                    capacityText.setInvisibleIfOrGone(viewState.type == FeedItemType.VIDEO)

                    capacityText.text = viewState.footerText

                    (viewState as? FeedItemStats)?.let { stats ->
                        coverImage.setBackgroundResource(RewardIds.bg_rect_c)

                        // These stats values are passed straight to setVisibility, so each must be
                        // View.VISIBLE, View.INVISIBLE or View.GONE.
                        footerLayout.visibility = stats.commentCount
                        locationText.visibility = stats.color
                        priceText.visibility = stats.likeCount

                        hostText.text = stats.label
                        descriptionText.text = stats.subtitle
                        locationText.text = viewState.authorName
                        priceText.text = stats.title
                        countdown.startCountdown(stats.updatedAt)
                        countdown.setTextColor(stats.shareCount)
                        // The countdown is started before its visibility is applied, so a hidden
                        // countdown is still running.
                        countdown.visibility = stats.viewCount
                    }

                    // Items without stats hide the event-only views a recycled holder may still show
                    if (viewState !is FeedItemStats) {
                        footerLayout.visibility = View.INVISIBLE
                        locationText.visibility = View.INVISIBLE
                        priceText.visibility = View.INVISIBLE
                        countdown.visibility = View.INVISIBLE
                    }

                }
            }


        }

    }

    /**
     * Has no render; the shimmer layout is shown as inflated.
     */
    class BannerShimmerViewHolder(binding: ShimmerGridBinding) :
        BannerCarouselViewHolder(binding)
}
