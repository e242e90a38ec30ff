/*
 * Feed view holder for rich content. createAdView builds the rich content view and stores it in
 * richView, which bind and createBitmap then use, so createAdView must run first or the lateinit
 * access throws.
 */
package app.feed.rich

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed3.FeedItemViewHolder
import app.mvi.FeedIdGenerator
import com.evnofen.common.features.feed.item.content.rich.FeedItemRichContent
import community.feed.FeedState

class RichContentItemHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : FeedItemViewHolder(inflater, viewGroup) {
    lateinit var richView: FeedItemRichContent

    override fun createAdView(): View {
        val context = viewGroup.context
        richView = FeedItemRichContent(context)
        // Each view gets a generated id, full width and content height.
        richView.id = FeedIdGenerator.generate()
        richView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return richView
    }

    override fun bind(viewState: FeedState.ItemViewState) {
        super.bind(viewState)
        richView.render(viewState.content)
    }

    override fun createBitmap(): Bitmap? {
        return richView.bitmap
    }

}
