/*
 * Shows a video detail item in the feed. createAdView builds the content view, keeps it in
 * videoView and hides its detail label, bind renders each item state into that view, and
 * createBitmap hands out the view's bitmap. createAdView must run before bind or createBitmap,
 * because both read the lateinit videoView and would otherwise throw.
 */
package app.feed5

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnofen.common.features.feed.item.content.video.FeedItemVideoDetailContent
import app.feed3.FeedItemViewHolder
import community.feed.FeedState
import app.mvi.FeedIdGenerator

class FeedVideoDetailHolder(inflater: LayoutInflater, viewGroup: ViewGroup) : FeedItemViewHolder(inflater, viewGroup) {
    internal lateinit var videoView: FeedItemVideoDetailContent

    override fun createAdView(): View {
        val content = FeedItemVideoDetailContent(viewGroup.context)
        content.id = FeedIdGenerator.generateId()
        content.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        videoView = content
        videoView.binding.detailLabel.visibility = View.GONE
        return content
    }

    override fun bind(viewState: FeedState.ItemViewState) {
        super.bind(viewState)
        videoView.render(viewState.content)
        // The label is hidden again after render, so it ends up gone whatever render set.
        videoView.binding.detailLabel.visibility = View.GONE
    }

    override fun createBitmap(): Bitmap? {
        return videoView.bitmap
    }
}
