/*
 * Renders an image post. It loads the thumbnail, routes image taps to the detail screen together
 * with the bitmap on screen at that moment, and overlays animated stickers scaled to the laid-out
 * image size. It also toggles the caption, the description and the rich-media button. The holder
 * assigns both interactors, and the tap and highlight handlers read them only when they fire.
 * Child views are looked up lazily, so they resolve only after init has inflated the layout.
 */
package com.evnofen.common.features.feed.item.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.alerts.model.FeedItemBase
import app.feed.model.Fonts
import app.viewstate.FooterAdActionViewState
import app.feed3.FeedItemViewHolder
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import community.feed.FeedState
import resources.Colors
import res.FriendsListStyles
import res.ResourceIds
import com.evnofen.common.features.animatedstickers.AnimatedStickersView
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.rich.RichMediaButton
import com.evnofen.common.views.views.image.AsyncImageView
import com.evnofen.common.views.views.text.view.HighlightableTextView

open class FeedItemContentImage(private val ctx: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(ctx, attrs),
    ViewStateRenderer<FeedState.ItemViewState.ContentViewState>,
    FeedItemViewHolder.DetailInteractorReceiver, FeedItemViewHolder.EventingInteractorReceiver {

    override var detailInteractor: FeedView.DetailInteractor? = null
    override var eventingInteractor: FeedView.EventingInteractor? = null

    /**
     * Protected so that subclasses of this open class can reach the image view.
     */
    protected val feedItemPostImage: AsyncImageView by lazy {
        findViewById(ResourceIds.feedItemPostImage)
    }
    private val animatedStickersView: AnimatedStickersView by lazy {
        findViewById(ResourceIds.animatedStickersView)
    }
    private val richMediaButton: RichMediaButton by lazy {
        findViewById(ResourceIds.richMediaButton)
    }
    /**
     * Same regex routing as the other feed items.
     */
    private val feedItemDescription: HighlightableTextView by lazy {
        findViewById<HighlightableTextView>(ResourceIds.feedItemDescription).apply {
            with(Fonts.instance) {
                addActionForRegex(regularFont, Colors.primaryHighlight) {
                    detailInteractor?.onPrimary(it)
                }
                addActionForRegex(mediumFont, Colors.cancelHighlight) {
                    detailInteractor?.onCancel(it)
                }
                addActionForRegex(boldFont, Colors.secondaryHighlight) {
                    detailInteractor?.onSecondary(it)

                }
            }
        }
    }
    private val safeAdImageCaption: TextView by lazy { findViewById(ResourceIds.safeAdImageCaption) }

    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.feedItemContentImage, this, true)
    }

    /**
     * The bitmap is read at click time, so it is null if the image has not finished loading. The
     * also block runs even when detailInteractor is null, because Kotlin's safe call does not skip
     * the rest of the chain. Installs are therefore tracked whenever feedItem is non-null. The
     * method returns showDetailWithImage's result, or null when there is no interactor.
     */
    private fun reportClick(
        feedItemId: String, parentId: String?, eventId: String?,
        communityId: String, feedItem: FeedItemBase?, missedClick: Boolean
    ) = detailInteractor?.showDetailWithImage(
        feedItemId, parentId, eventId, communityId, feedItem, bitmap, missedClick
    ).also {
        feedItem?.let { eventingInteractor?.trackInstall(it) }
    }

    override fun render(viewState: FeedState.ItemViewState.ContentViewState) {
        val footerAdActionViewState = FooterAdActionViewState(viewState.itemViewState.item)
        val findOutMoreText = footerAdActionViewState.findOutMoreText
        // The id comes from the footer ad's find-out-more text and is captured by the click
        // listener below.
        val feedItemId = viewState.itemViewState.resolveFindOutMoreId(findOutMoreText)
        feedItemPostImage.loadImage(viewState.thumbnailUri)
        feedItemPostImage.setBackgroundResource(viewState.itemViewState.iconRes)
        // Each render replaces the previous listener, so a recycled view reports the ids of its
        // latest item rather than an older one.
        feedItemPostImage.setOnClickListener {
            reportClick(
                feedItemId, viewState.itemViewState.parentId,
                viewState.itemViewState.eventId, viewState.itemViewState.communityId(), viewState.itemViewState.mediaInfo, false
            )
        }
        feedItemPostImage.visibility = viewState.paddingTop

        // This will trigger when the ImageView layout is complete,or becomes stable.
        feedItemPostImage.post {
            if ((ctx as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(
                    Lifecycle.State.STARTED
                ) == true
            ) {
                animatedStickersView.setStickers(
                    viewState.buildAttachments(
                        feedItemPostImage.width, feedItemPostImage.height
                    )
                )
            }
        }

        safeAdImageCaption.setVisible(viewState.itemViewState.isSharedPost)
        feedItemDescription.visibility = viewState.itemViewState.textVisibility
        feedItemDescription.text = viewState.itemViewState.headline
        // The button is shown only when the item carries a link preview.
        richMediaButton.setVisible(viewState.itemViewState.linkPreview != null)
    }

    /**
     * This is null whenever the drawable is not a BitmapDrawable, for example a placeholder shown
     * while loading.
     */
    val bitmap: Bitmap?
        get() = (feedItemPostImage.drawable as? BitmapDrawable)?.bitmap
}

// Joins of the names this view reads to those of the item's content state: the thumbnail is the
// resolved image, and the detail screen gets the posting user's name.
private val FeedState.ItemViewState.ContentViewState.thumbnailUri get() = startUri
/**
 * Supplies the item's brand as the community id argument that reportClick passes on to the detail
 * screen.
 */
private fun FeedState.ItemViewState.communityId() = brand
