package feedholder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed3.FeedItemViewHolder
import app.mvi.FeedIdGenerator
import com.evnofen.common.features.feed.item.content.video.FeedItemVideoContent
import community.feed.FeedState

/**
 * Holder of a video feed item: the video content (the post image with a play icon) between the
 * item's header and footer.
 */
open class FeedItemHolderBase(inflater: LayoutInflater, viewGroup: ViewGroup) :
    FeedItemViewHolder(inflater, viewGroup) {

    /**
     * Assigned only in createAdView, which the base class runs while it is constructed.
     */
    lateinit var videoView: FeedItemVideoContent

    override fun createAdView(): View {
        videoView = FeedItemVideoContent(container.context).apply {
            id = FeedIdGenerator.generateId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return videoView
    }

    override fun bind(viewState: FeedState.ItemViewState) {
        super.bind(viewState)
        videoView.render(viewState.content)
    }

    override fun createBitmap(): Bitmap? = videoView.bitmap
}
