/*
 * A layout view that inflates its binding and renders a content view state into a thumbnail image,
 * a highlighted text, a duration label and a gradient. It sends taps to two interactors that the
 * owner assigns after construction. In the text, runs in each of the three fonts get their own
 * highlight colour and tap callback. A tap on the thumbnail opens the detail with the bitmap it is
 * showing at that moment, then tracks an install when tracking info is present. In detail view the
 * image and gradient are hidden, and the duration label is hidden for playable items.
 */
package com.evnofen.common.features.feed.item.content.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FeedItemVideoDetailContentBinding as HighlightableTextBinding
import app.feed.model.Fonts
import app.image.ImageViewLoader
import app.feed3.FeedItemViewHolder.DetailInteractorReceiver
import app.feed3.FeedItemViewHolder.EventingInteractorReceiver
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import resources.Colors
import app.alerts.model.FeedItemBase as TrackingInfo
import app.viewstate.FooterAdActionViewState
import com.evnofen.common.features.feed.FeedView
import community.feed.FeedState

internal class FeedItemVideoDetailContent(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet), ViewStateRenderer<FeedState.ItemViewState.ContentViewState>,
    DetailInteractorReceiver, EventingInteractorReceiver {

    /**
     * Reads the bitmap when the tap happens, so it is null if the image has not finished loading.
     * When an interactor is null, its call is skipped and nothing else happens.
     */
    private fun sendDetailEvent(
        title: String,
        feedId: String?,
        sourceId: String?,
        url: String,
        trackingInfo: TrackingInfo?,
        isLoadingIcon: Boolean,
    ) {
        detailInteractor?.showDetailWithImage(
            title,
            feedId,
            sourceId,
            url,
            trackingInfo,
            bitmap,
            isLoadingIcon,
        )
        if (trackingInfo != null) eventingInteractor?.trackInstall(trackingInfo)
    }

    /**
     * Inflated into this layout with attach set to true. It must stay above the init block, which
     * uses binding.text while the constructor runs.
     */
    internal val binding = HighlightableTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned by the owner after construction; while it is null, taps are ignored.
     */
    override var detailInteractor: FeedView.DetailInteractor? = null
    override var eventingInteractor: FeedView.EventingInteractor? = null

    /**
     * Each font style is tied to a highlight colour and its own callback.
     */
    init {
        // Each callback reads detailInteractor when the tap happens, so an interactor assigned
        // after init still receives it.
        with(binding.text) {
            addActionForRegex(Fonts.instance.regularFont, Colors.primaryHighlight) {
                detailInteractor?.onPrimary(
                    it
                )
            }
            addActionForRegex(Fonts.instance.mediumFont, Colors.cancelHighlight) {
                detailInteractor?.onCancel(
                    it
                )
            }
            addActionForRegex(Fonts.instance.boldFont, Colors.secondaryHighlight) {
                detailInteractor?.onSecondary(
                    it
                )
            }
        }
    }

    /**
     * Null when the image has no drawable or its drawable is not a BitmapDrawable.
     */
    val bitmap: Bitmap?
        get() {
            return (binding.feedItemPost.drawable as? BitmapDrawable)?.bitmap
        }

    override fun render(viewState: FeedState.ItemViewState.ContentViewState) {
        val itemViewState = viewState.itemViewState
        val inDetail = itemViewState.isInDetailView
        // The footer text picks which id is sent as the first argument of the detail event.
        val findOutMoreText = FooterAdActionViewState(itemViewState.item).findOutMoreText
        val findOutMoreFeedItemId = itemViewState.resolveFindOutMoreId(findOutMoreText)

        binding.feedItemPost.apply {
            ImageViewLoader.loadImage(this, viewState.thumbnailUri)
            // Each render replaces this listener, so a tap uses the state from the latest render.
            setOnClickListener {
                sendDetailEvent(
                    findOutMoreFeedItemId,
                    itemViewState.parentId,
                    itemViewState.eventId,
                    itemViewState.loggedUserId,
                    itemViewState.mediaInfo,
                    false,
                )
            }
            visibility = viewState.paddingTop
            setVisible(this, !inDetail)
        }

        with(binding.text) {
            visibility = itemViewState.textVisibility
            text = itemViewState.headline
        }

        with(binding.feedItemPost) {
            setVisible(this, !inDetail)
        }

        with(binding.feedItemVideoLength) {
            text = itemViewState.sourceId
            // Example: in detail with a playable item, the label is hidden; in detail with an
            // unplayable item it is shown; outside detail it is always shown.
            setVisible(this, !inDetail || !viewState.itemViewState.isPlayable)
        }

        with(binding.feedItemGradient) {
            setVisible(this, !inDetail)
        }
    }
}

// Joins of the names this view reads to the content state's: the thumbnail is the resolved image
// and the video length the item's formatted duration; setVisible(view, visible) is the view's own.
private val FeedState.ItemViewState.ContentViewState.thumbnailUri get() = startUri
private val FeedState.ItemViewState.sourceId get() = formattedDuration()
private fun setVisible(view: android.view.View, visible: Boolean) = view.setVisible(visible)
