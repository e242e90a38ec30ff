/*
 * Hosts the feed list: a RecyclerView whose ConcatAdapter shows feed items first and placeholder
 * rows after them, plus a pull-to-refresh gesture and an error banner. All child views and
 * adapters are lazy, and the first render touches the RecyclerView, which builds the merged
 * adapter and through it both inner adapters. Interactor fields are copied into the FeedAdapter at
 * that moment, so they must be assigned before the first render; later assignments do not reach
 * it, except dataInteractor, which the load-more and refresh callbacks read on every call. The
 * nested interfaces are the callbacks the owner implements.
 */
package com.evnofen.common.features.feed

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alerts.model.Tag as ContentSource
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.callback.ActionCallback
import app.feed.ui.FeedAdapter
import app.feed.ui.FeedItemTypeAdapter
import app.mvi.ViewStateRenderer
import com.evnofen.common.views.views.buttons.IconButton
import community.feed.FeedItemType
import community.feed.FeedState
import feed.callback.FeedPinListener
import res.FriendsListStyles
import res.ResourceIds

class FeedView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
): ConstraintLayout(ctx, attrs), ViewStateRenderer<FeedState> {

    var dataInteractor: FeedPinListener? = null
    var likeInteractor: LikeInteractor? = null
    var externalContentInteractor: ExternalContentInteractor? = null
    var detailInteractor: DetailInteractor? = null
    var eventingInteractor: EventingInteractor? = null
    var adActionsInteractor: AdActionsInteractor? = null
    /**
     * Read once, when shimmerAdapter is first created; changing it later has no effect on that
     * adapter.
     */
    var feedItemType: FeedItemType? = null

    init {
        // Inflation happens here only in a layout editor preview; at runtime this block inflates
        // nothing.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(
                FriendsListStyles.feedViewLayout,
                this,
                true
            )
        }
    }

    // UI components
    private val swipeRefresh by lazy<SwipeRefreshLayout> {
        findViewById(ResourceIds.swipeRefresh)
    }
    val layoutManager by lazy {
        LinearLayoutManager(ctx).apply { orientation = LinearLayoutManager.VERTICAL }
    }
    private val shimmerAdapter by lazy { FeedItemTypeAdapter(feedItemType) }
    private val feedAdapter by lazy {
        FeedAdapter().apply {
            // These setters receive the interactor values present on first access; the load-more
            // lambda instead looks up dataInteractor each time it fires.
            setUserListener(likeInteractor)
            setLikeListener(detailInteractor)
            setShareListener(externalContentInteractor)
            setItemListener(eventingInteractor)
            setCommentListener(adActionsInteractor)
            setLoadMoreCallback { dataInteractor?.onUnpinPost() }
        }
    }
    private val mergedAdapter by lazy {
        // Argument order sets row order: all feed rows come before the placeholder rows.
        ConcatAdapter(
            feedAdapter,
            shimmerAdapter,
        )
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            layoutManager = this@FeedView.layoutManager
            adapter = mergedAdapter
        }
    }
    private val errorBanner by lazy {
        findViewById<IconButton>(ResourceIds.errorBanner).apply {
            // Clicking the banner hides it; the next render sets its visibility from the state
            // again, so it can reappear.
            setOnClickListener { onBannerClick(it) }
        }
    }

    override fun render(viewState: FeedState) {
        // touches the lazy RecyclerView so its layout manager and adapter get attached
        recyclerView.hashCode()

        errorBanner.visibility = viewState.visibility
        // Re-registered on each render; clearing isRefreshing ends the spinner once a new state
        // arrives after a pull.
        swipeRefresh.setOnRefreshListener { onRefresh() }
        swipeRefresh.isRefreshing =  false
        // Placeholders get the pinned positions, and the feed adapter gets item states built from
        // the same FeedState.
        shimmerAdapter.render(viewState.pinnedPositions)
        feedAdapter.render(viewState.buildItemStates())
    }

    private fun onRefresh() { dataInteractor?.onPinPost() }
    private fun onBannerClick(view: View) { hideErrorBanner() }

    /**
     * Null when no item is highlighted, since the adapter reports that case as -1.
     */
    val selectedPosition get() = feedAdapter.indexOfHighlightedItem().takeIf { it != -1 }
    /**
     * False while the list is empty or no row is fully visible, because the position is then -1,
     * and also when the first fully visible row is above 0.
     */
    val isAtTop get() = layoutManager.findFirstCompletelyVisibleItemPosition() == 0

    fun addScrollListener(listener: RecyclerView.OnScrollListener) =
        recyclerView.addOnScrollListener(listener)

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) =
        recyclerView.addItemDecoration(decoration)

    fun <VH : RecyclerView.ViewHolder> addAdapter(adapter: RecyclerView.Adapter<VH>, index: Int) {
        // The index is a slot among the adapters already merged, so 0 places the new rows above
        // the feed rows.
        mergedAdapter.addAdapter(index, adapter)
        recyclerView.adapter = mergedAdapter
    }

    // OUTPUT functions
    fun scrollToTop() {
        // Jumping close first keeps the smooth scroll short: with row 40 first visible, the list
        // jumps to row 2, then animates to 0.
        scrollBackIfNeeded()
        recyclerView.smoothScrollToPosition(0)
    }
    fun scrollToPosition(index: Int) = recyclerView.scrollToPosition(index)

    private fun hideErrorBanner() = errorBanner.setVisibility(GONE)
    private fun scrollBackIfNeeded() {
        // Positions 0 to 2 are near enough to animate directly.
        if (layoutManager.findFirstVisibleItemPosition() > 2) {
            recyclerView.scrollToPosition(2)
        }
    }

    /**
     * Tracking callbacks for feed items; AdActionView calls trackFollow and trackEventWithFlag
     * from its click handler.
     */
    interface EventingInteractor {
        fun trackImpression(feedItem: FeedItemBase)
        fun trackClick(feedItem: FeedItemBase)
        fun trackView(feedItem: FeedItemBase)
        fun trackVideoEvent(feedItem: FeedItem, value: Boolean)
        fun trackEvent(
            feedItemId: String,
            segmentId: String,
            positionMs: Int,
            durationMs: Int,
            campaignId: String,
            lineItemId: String,
            creativeId: String,
            value: Boolean
        )
        fun trackInstall(feedItem: FeedItemBase)

        fun trackFollow(feedItem: FeedItemBase)

        fun trackEventWithFlag(feedItem: FeedItemBase, value: Boolean)

        fun trackCompletion(feedItem: FeedItemBase, value: Boolean)
    }

    interface DetailInteractor: ActionCallback {
        fun showDetail(feedItemId: String)
        fun showDetailWithMedia(
            feedItemId: String,
            title: String?,
            previewUrl: String?,
            videoUrl: String,
            feedItem: FeedItemBase?,
            mute: Boolean
        )
        fun showDetailWithImage(
            feedItemId: String,
            title: String?,
            previewUrl: String?,
            videoUrl: String,
            feedItem: FeedItemBase?,
            bitmap: Bitmap?,
            mute: Boolean
        )
        fun showRichContentDetail(viewState: FeedState.ItemViewState, bitmap: Bitmap?)
        fun showDetailFlagged(feedItemId: String, b: Boolean)
    }

    interface LikeInteractor {
        fun updateLike(feedItemId: String, isActive: Boolean, name: String, comment: String)
        fun updateFollowState(name: String, isActive: Boolean, comment: String)
        fun updateLikeCount(feedItemId: String, position: Int)
    }

    interface ExternalContentInteractor {
        fun openExternalContent(item: FeedItem, preview: ContentSource?)
    }

    /**
     * Called by AdActionView when its button is clicked, which picks the method from the ad's
     * action type.
     */
    interface AdActionsInteractor {
        fun openInstall(adTitle: String, appInstallText: String)
        fun openFindOutMore(findOutMoreText: String, userName: String)
        fun openAction(
            richContentText: String,
            feedItemId: String,
            image: String,
            commentCount: String,
            feedItem: FeedItem
        )
        fun openRichContent(followText: String, isVerified: Boolean)
    }

    companion object {
        const val ITEM_LIMIT = 8
    }
}
