/*
 * Shows a feed item's content as a chat bubble. The init block inflates the layout, and each
 * render call then sets the headline, typeface, text colour and bubble fill from the content view
 * state. Highlighted regex matches in the message go to detailInteractor, which the holder can
 * assign after construction because the callbacks read it only when a match is tapped.
 */
package com.evnofen.common.features.feed.item.content.chat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.model.Fonts
import app.feed3.FeedItemViewHolder
import app.mvi.ViewStateRenderer
import community.feed.FeedState
import resources.Colors
import res.FriendsListStyles
import res.ResourceIds
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.views.views.text.view.HighlightableTextView

class FeedItemChat(ctx: Context, attrs: AttributeSet? = null) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<FeedState.ItemViewState.ContentViewState>,
    FeedItemViewHolder.DetailInteractorReceiver {

    override var detailInteractor: FeedView.DetailInteractor? = null

    /**
     * The actions are registered once, on first access, which must come after init has inflated
     * the layout. Each action pairs a font with a highlight colour and passes the matched text to
     * detailInteractor at tap time, so a null interactor simply drops the tap.
     */
    private val chatMessage: HighlightableTextView by lazy {
        findViewById<HighlightableTextView>(ResourceIds.chatMessage).apply {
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

    /**
     * The safe cast yields null when the background is not a GradientDrawable; render then leaves
     * the bubble colour unchanged instead of throwing.
     */
    private val chatBackground: GradientDrawable? by lazy {
        chatMessage.background as? GradientDrawable
    }

    /**
     * This must run before any lazy findViewById. With attachToRoot set to true, the inflated
     * views become children of this ConstraintLayout.
     */
    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.feedItemChat, this, true)
    }

    override fun render(viewState: FeedState.ItemViewState.ContentViewState) {
        chatMessage.text = viewState.itemViewState.headline
        chatMessage.typeface = viewState.getTypeface(context)
        chatMessage.setTextColor(viewState.getTextSize(context))
        chatBackground?.setColor(
            viewState.resolveBackgroundColorWithDefault(
                context
            )
        )
    }
}

// The chat bubble falls back to the post background when the item names no colour of its own.
private fun FeedState.ItemViewState.ContentViewState.resolveBackgroundColorWithDefault(context: Context) =
    getBackgroundColor(context, app.resources.ColorIds.postBackground)
