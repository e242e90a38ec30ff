/*
 * Extends the image feed item for video posts: after the parent renders the state, every tap on
 * the rich media button, play icon, post image or stickers opens the item's external content
 * through the interactor. The play icon is built in code on first render, added to the layout and
 * centred on the post image by constraints, while the other views are found by id when first used.
 * Each render replaces the click listeners, so taps always carry the latest state.
 */
package com.evnofen.common.features.feed.item.content.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.mvi.FeedIdGenerator as ViewIds
import com.evnofen.common.features.animatedstickers.AnimatedStickersView
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.item.content.image.FeedItemContentImage
import com.evnofen.common.features.rich.RichMediaButton
import com.evnofen.common.views.dependencies.ServiceLocator
import com.evnofen.common.views.views.image.AsyncImageView
import res.R
import icons.R as IconsR
import community.feed.FeedState.ItemViewState.ContentViewState as FeedItemVideoViewState
import feeditem.FeedItemContent

class FeedItemVideoContent(context: Context, attributeSet: AttributeSet? = null) :
    FeedItemContentImage(context, attributeSet),
    FeedItemContent.ExternalContentAware {
    override var externalContentInteractor: FeedView.ExternalContentInteractor? = null

    // Play icon added on top of the post image and centred on it.
    private val playIcon: ImageView by lazy {
        ImageView(context, attributeSet)
            .apply {
                setImageResource(IconsR.drawable.play_icon)
                // A generated id is needed because ConstraintSet addresses views by id.
                id = ViewIds.generateId()
                with(resources) {
                    layoutParams =
                        ConstraintLayout.LayoutParams(getDimensionPixelSize(R.dimen.playIconSize), getDimensionPixelSize(R.dimen.playIconSize))
                }
                // Added before the constraints are applied, since applying a ConstraintSet only
                // affects views already in the layout.
                layout.addView(this)
                // Pinning all four sides to the image's sides centres the icon over it both ways.
                applyConstraints {
                    connect(id, ConstraintSet.START, feedItemPostImage.id, ConstraintSet.START)
                    connect(id, ConstraintSet.END, feedItemPostImage.id, ConstraintSet.END)
                    connect(id, ConstraintSet.TOP, feedItemPostImage.id, ConstraintSet.TOP)
                    connect(id, ConstraintSet.BOTTOM, feedItemPostImage.id, ConstraintSet.BOTTOM)
                }
            }
    }

    private val richMediaButton: RichMediaButton by lazy {
        findViewById(R.id.richMediaButton)
    }

    private val postImage: AsyncImageView by lazy {
        findViewById(R.id.postImage)
    }

    private val stickersView: AnimatedStickersView by lazy {
        findViewById(R.id.stickersView)
    }

    private val layout: ConstraintLayout by lazy {
        findViewById(R.id.layout)
    }

    init {
        ServiceLocator.inject(this)
    }

    private fun applyConstraints(block: ConstraintSet.() -> Unit) {
        val cs = ConstraintSet()
        // Cloning keeps the layout's existing constraints, so the block only adds to them.
        cs.clone(layout)
        cs.block()
        cs.applyTo(layout)
    }

    private fun onContentClick(viewState: FeedItemVideoViewState) {
        // With no interactor set, the tap does nothing.
        externalContentInteractor?.onExternalContentClick(viewState.link.url)
    }

    override fun render(viewState: FeedItemVideoViewState) {
        super.render(viewState)

        with(richMediaButton) {
            render(viewState.richMedia)
            // Visibility comes from the state rather than being fixed here.
            visibility = viewState.richMedia.visibility
            setOnClickListener { onContentClick(viewState) }
        }

        playIcon.setOnClickListener { onContentClick(viewState) }

        postImage.setOnClickListener { onContentClick(viewState) }

        stickersView.setOnClickListener { onContentClick(viewState) }
    }
}

// Joins of the names this view reads to the content state's: the rich media is its renderer, and a
// tap opens the item's link (its rich content) through the external content interactor.
private val FeedItemVideoViewState.richMedia get() = mediaRenderer
/**
 * Both this and url return the state itself, so viewState.link.url hands the whole state to
 * onExternalContentClick.
 */
private val FeedItemVideoViewState.link get() = this
private val FeedItemVideoViewState.url get() = this
private fun FeedView.ExternalContentInteractor.onExternalContentClick(content: FeedItemVideoViewState) =
    openExternalContent(content.item, content.itemViewState.linkPreview)
