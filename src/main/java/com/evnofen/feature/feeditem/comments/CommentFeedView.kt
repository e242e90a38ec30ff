/*
 * Hosts a comment list inside a shared FeedView and paints the feed's accent colour and background
 * pattern behind it. The comment adapter, the placeholder adapter and the FeedView are all created
 * lazily. On first access, the FeedView inflates the comment list layout, copies the interactor
 * properties onto itself and registers both adapters. renderComments pushes built comment items to
 * one adapter and loading indices to the other, while renderFeed drives the FeedView and the
 * background. Assign the interactors before the first render, adapter or scroll call, because
 * later assignments never reach the FeedView or the comment adapter.
 */
package com.evnofen.feature.feeditem.comments

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionCallback
import app.image.ImageUtils
import app.mvi.DrawableResolver
import app.mvi.inflateLayout
import app.viewstate.CommentsViewState
import com.evnofen.common.features.feed.FeedView
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.FeedItemViewIds
import comments.CommentsAdapter
import comments.PlaceholderAdapter
import community.feed.FeedItemGroupViewState
import feed.callback.FeedItemListener
import feed.callback.FeedPinListener

@Suppress("unused", "UNUSED_PARAMETER")
class CommentFeedView(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    /**
     * These are the callbacks the comment adapter receives through setInteractor; this view only
     * forwards the instance and calls none of them itself.
     */
    interface CommentInteractor: ActionCallback {
        fun showDetail(review: String)
        fun onImageLoaded(bitmap: Bitmap?)
        fun onWordClicked(word: String, commentId: String, feedItemId: String)
        fun onCommentAction(commentAction: CommentsViewState.BaseCommentContent)
        fun onLinkOpened(url: String, title: String, isFormattedLink: Boolean, clickId: String, type: String)
        fun onTextCopied(commentText: String)
    }

    var dataInteractor: FeedPinListener? = null
    var commentInteractor: CommentInteractor? = null
    var commentAutoRefreshInteractor: FeedItemListener? = null
    var likeInteractor: FeedView.LikeInteractor? = null
    var detailInteractor: FeedView.DetailInteractor? = null
    var eventingInteractor: FeedView.EventingInteractor? = null
    var adActionsInteractor: FeedView.AdActionsInteractor? = null
    var externalContentInteractor: FeedView.ExternalContentInteractor? = null

    /**
     * The adapter is wired once, on first use, and keeps the interactor and listener present at
     * that moment. Load-more requests go to dataInteractor's onUnpinPost, and that property is
     * read each time the callback fires.
     */
    private val commentFeedAdapter: CommentsAdapter by lazy {
        CommentsAdapter().apply {
            setInteractor(this@CommentFeedView.commentInteractor)
            setListener(this@CommentFeedView.commentAutoRefreshInteractor)
            setLoadMoreCallback { this@CommentFeedView.dataInteractor?.onUnpinPost() }
        }
    }

    private val shimmerAdapter: PlaceholderAdapter by lazy {
        PlaceholderAdapter()
    }

    private val feedView: FeedView by lazy {
        findViewById<FeedView>(FeedItemViewIds.feedView).apply {
            inflateLayout(FeedItemLayouts.commentFeedList)
            dataInteractor = this@CommentFeedView.dataInteractor
            detailInteractor = this@CommentFeedView.detailInteractor
            likeInteractor = this@CommentFeedView.likeInteractor
            eventingInteractor = this@CommentFeedView.eventingInteractor
            adActionsInteractor = this@CommentFeedView.adActionsInteractor
            externalContentInteractor = this@CommentFeedView.externalContentInteractor
            addAdapter(commentFeedAdapter, 1)
            addAdapter(shimmerAdapter, 2)
        }
    }

    private val feedBackgroundPatternView: AppCompatImageView by lazy {
        findViewById(FeedItemViewIds.feedBackgroundPattern)
    }

    init {
        // The layout is inflated here only for the editor preview, so at run time the child views
        // looked up by the lazy fields must already exist in this layout.
        if(isInEditMode) {
            LayoutInflater.from(context).inflate(FeedItemLayouts.commentFeedView, this, true)
        }
    }

    fun renderComments(viewState: CommentsViewState) {
        commentFeedAdapter.render(viewState.buildItems())
        shimmerAdapter.render(viewState.loadingIndices)
    }

    fun renderFeed(viewState: FeedItemGroupViewState, forceUpdateBackground: Boolean = true) {
        feedView.render(viewState)
        if (forceUpdateBackground) {
            this.setBackgroundColor(viewState.parseAccentColor())
            // A resolved id of 0 means no drawable was found, so the pattern view keeps its
            // previous background while the colour is still replaced. Passing
            // forceUpdateBackground = false leaves both unchanged.
            DrawableResolver(this).getDrawableId(viewState.patternId).takeIf { it != 0 }
                ?.let { resourceId -> feedBackgroundPatternView.setBackground(ImageUtils.loadScaledDrawable(context, resourceId, 4)) }
        }
    }

    /**
     * Each of these delegates touches feedView, so calling any one of them is enough to trigger
     * its lazy setup with whatever interactors are assigned at that time.
     */
    fun <VH: RecyclerView.ViewHolder> addFeedAdapter(adapter: RecyclerView.Adapter<VH>, position: Int) {
        feedView.addAdapter(adapter, position)
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        feedView.addItemDecoration(decor)
    }

    fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        feedView.addScrollListener(listener)
    }

    fun scrollToTop() {
        feedView.scrollToPosition(1)
    }

    fun getLayoutManager(): LinearLayoutManager {
        return feedView.layoutManager
    }
}
