/*
 * Renders a story feed item inside the shared feed view holder: createAdView builds the story
 * view, bind hands it the item state with its attachments and ad, and createBitmap returns the
 * story view's current image.
 */
package app.feed6

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed3.FeedItemViewHolder
import app.mvi.FeedIdGenerator
import com.evnofen.common.features.feed.item.content.story.FeedItemStoryView
import community.feed.FeedItemStoryViewState
import community.feed.FeedState

class FeedItemStoryViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) : FeedItemViewHolder(inflater, viewGroup) {

    /**
     * Assigned only in createAdView, so bind and createBitmap must run after it or the lateinit
     * access throws.
     */
    lateinit var storyView: FeedItemStoryView

    override fun createAdView(): View {
        storyView = FeedItemStoryView(viewGroup.context)
        storyView.id = FeedIdGenerator.generateId()
        storyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        storyView.detailInteractor = detailInteractor
        return storyView
    }

    override fun bind(viewState: FeedState.ItemViewState) {
        // The base holder binds the item before the story view renders it.
        super.bind(viewState)
        storyView.bindViewState(FeedItemStoryViewState(viewState, viewState.content.items, viewState.content.feedItem.feedAd))
    }

    override fun createBitmap(): Bitmap? = storyView.getStoryImageBitmap()

}

// Joins of the names this holder calls: the story's pages are the content's sub-items.
private val FeedState.ItemViewState.ContentViewState.items get() = attachments
/**
 * These aliases map the holder's calls onto render and storyImageBitmap.
 */
private fun FeedItemStoryView.bindViewState(viewState: FeedItemStoryViewState) = render(viewState)
private fun FeedItemStoryView.getStoryImageBitmap() = storyImageBitmap
