/*
 * A feed row holder that shows a chat view. createAdView builds the FeedItemChat, keeps it in
 * chatView, and gives it a generated id with a full-width, content-height layout. bind runs the
 * base bind and then renders each item's content into that view. createAdView must run before
 * bind, because chatView is lateinit and reading it earlier throws.
 */
package app.renvotia

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed3.FeedItemViewHolder
import app.mvi.FeedIdGenerator
import com.evnofen.common.features.feed.item.content.chat.FeedItemChat
import community.feed.FeedState

class RenvoTiaItemHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    FeedItemViewHolder(inflater, viewGroup) {

    override fun createAdView(): View {
        chatView = FeedItemChat(viewGroup.context)
        return chatView.apply {
            id = FeedIdGenerator.generateId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun createBitmap(): Bitmap? =
        null

    lateinit var chatView: FeedItemChat
    override fun bind(viewState: FeedState.ItemViewState) {
        super.bind(viewState)
        chatView.render(viewState.content)
    }
}
