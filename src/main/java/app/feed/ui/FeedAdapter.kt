/*
 * Shows a list of feed item view states in a RecyclerView. render hands each new list to
 * applyDiff, which compares it with the current one through FeedDiffCallback and then stores it.
 * getItemViewType turns each item's type into an ordinal, and onCreateViewHolder maps that ordinal
 * to a holder class. The listeners stored by the setters are handed to a holder when it attaches
 * to the window, where view and impression tracking are also reported, and are cleared when it
 * detaches. Binding the item three places from the end calls the load-more callback.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.rich.RichContentItemHolder
import app.feed3.FeedItemViewHolder
import app.feed5.FeedVideoDetailHolder
import app.feed5.FeedVideoItemHolder
import app.feed6.FeedItemStoryViewHolder
import app.renvotia.RenvoTiaItemHolder
import feedholder.FeedItemHolderBase
import app.mvi.ViewStateRenderer
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.item.content.image.ContentImageViewHolder
import community.feed.FeedItemType
import community.feed.FeedState

class FeedAdapter : RecyclerView.Adapter<FeedItemViewHolder>(), ViewStateRenderer<List<FeedState.ItemViewState>> {

    /**
     * Each field goes to the holder setter for its own type, not the one its name suggests:
     * userListener goes to setLikeInteractor2 and likeListener goes to setDetailInteractor2.
     */
    private var userListener: FeedView.LikeInteractor? = null
    private var shareListener: FeedView.ExternalContentInteractor? = null
    private var likeListener: FeedView.DetailInteractor? = null
    private var itemListener: FeedView.EventingInteractor? = null
    private var commentListener: FeedView.AdActionsInteractor? = null
    private var loadMoreCallback: (() -> Unit)? = null

    private var items: List<FeedState.ItemViewState> = emptyList()

    override fun onBindViewHolder(
            viewHolder: FeedItemViewHolder,
            position: Int
    ) {
        // An out-of-range position returns from the method at once, so nothing is bound and
        // load-more is not checked.
        val itemViewState: FeedState.ItemViewState = items.getOrElse(position) { return }
        viewHolder.bind(itemViewState)
        // This check runs on every bind, so rebinding the trigger position, for example after
        // scrolling back, calls the callback again.
        maybeLoadMore(position)
    }

    private fun maybeLoadMore(position: Int) {
        if (shouldLoadMore(position)) {
            loadMoreCallback?.invoke()
        }
    }

    private fun applyDiff(newItems: List<FeedState.ItemViewState>) {
        // Items are matched by id, so an item whose id is kept but whose fields change is reported
        // as a change rather than as a removal plus an insertion.
        val feedDiffCallback = FeedDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(feedDiffCallback)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    /**
     * Returns -1 when no item is a pinned post, and the first index when several are.
     */
    fun indexOfHighlightedItem()= items.indexOfFirst { viewState ->
         viewState.isHighlighted()
    }

    override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
    ): FeedItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // viewType is the FeedItemType ordinal from getItemViewType; any value not listed here
        // gets the image holder.
        return when(viewType){
            FeedItemType.IMAGE.ordinal -> ContentImageViewHolder(
                inflater,
                viewGroup
            )
            FeedItemType.RICH_CONTENT.ordinal -> RichContentItemHolder(
                inflater,
                viewGroup
            )
            FeedItemType.STORY.ordinal -> FeedItemStoryViewHolder(
                inflater,
                viewGroup
            )
            FeedItemType.CHAT.ordinal -> RenvoTiaItemHolder(
                inflater,
                viewGroup
            )
            FeedItemType.VIDEO.ordinal -> FeedItemHolderBase(
                inflater,
                viewGroup
            )
            FeedItemType.EVENT_IMAGE.ordinal -> FeedVideoDetailHolder(
                inflater,
                viewGroup
            )
            FeedItemType.EVENT_VIDEO.ordinal -> FeedVideoItemHolder(
                inflater,
                viewGroup
            )
            else -> ContentImageViewHolder(
                inflater,
                viewGroup
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item or a null type gives 0, which onCreateViewHolder maps like any other
        // ordinal.
        return items.getOrNull(position)?.type?.ordinal ?: 0
    }

    override fun onViewAttachedToWindow(holder: FeedItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setLikeInteractor2(userListener)
        holder.setExternalContentInteractor2(shareListener)
        holder.setDetailInteractor2(likeListener)
        holder.setEventingInteractor2(itemListener)
        holder.setAdActionsInteractor2(commentListener)
        holder.release()

        // adapterPosition is -1 when the holder has no position yet, so getOrNull yields null and
        // tracking is skipped, although the interactors above are already set.
        val item = this.items.getOrNull(holder.adapterPosition) ?: return
        // The second argument is the item's pinned-post flag.
        itemListener?.trackVideoEvent(item.getItem(), item.getTrackingInfo())
        // An impression is tracked only for items whose feedAd is non-null.
        item.getItem().getImpressionData()?.let { id ->
            itemListener?.trackView(id)
        }
    }

    override fun onViewDetachedFromWindow(holder: FeedItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing all five interactors means a holder waiting in the recycled pool keeps no
        // listener until it attaches again.
        holder.setLikeInteractor2(null)
        holder.setDetailInteractor2(null)
        holder.setEventingInteractor2(null)
        holder.setAdActionsInteractor2(null)
        holder.setExternalContentInteractor2(null)
        holder.recycle()
    }

    private fun shouldLoadMore(
            position: Int
    ): Boolean {
        // With 20 items the callback fires when position 17 is bound. With exactly 3 items the
        // target position is 0, which is excluded, so a tiny list does not load more on its first
        // bind.
        return position != 0 && position == itemCount - 3
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun render(viewState: List<FeedState.ItemViewState>) {
        applyDiff(viewState)
    }

    fun setCommentListener(commentListener: FeedView.AdActionsInteractor?) {
        this.commentListener = commentListener
    }

    fun setLikeListener(likeListener: FeedView.DetailInteractor?) {
        this.likeListener = likeListener
    }

    fun setItemListener(itemListener: FeedView.EventingInteractor?) {
        this.itemListener = itemListener
    }

    fun setShareListener(shareListener: FeedView.ExternalContentInteractor?) {
        this.shareListener = shareListener
    }

    fun setUserListener(userListener: FeedView.LikeInteractor?) {
        this.userListener = userListener
    }

    /**
     * Gives DiffUtil the old and new lists: item identity is the item's id, and content sameness
     * is the view state's equals, so any field that differs causes a rebind.
     */
    class FeedDiffCallback(
        private val oldItems: List<FeedState.ItemViewState>,
        private val newItems: List<FeedState.ItemViewState>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem.getItemId() == newItem.getItemId()
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem == newItem
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }

    companion object

    /**
     * Passing null stops maybeLoadMore from calling anything.
     */
    fun setLoadMoreCallback(
            loadMoreCallback: (() -> Unit)?
    ) {
        this.loadMoreCallback = loadMoreCallback
    }
}

// Joins of the names this adapter calls to those of the holder and the item state: the pinned post
// is the highlighted one and what the view tracking is told, the item's ad is its impression data.
private fun FeedItemViewHolder.setLikeInteractor2(value: FeedView.LikeInteractor?) = setLikeInteractor(value)
private fun FeedItemViewHolder.setExternalContentInteractor2(value: FeedView.ExternalContentInteractor?) =
    setExternalContentInteractor(value)
private fun FeedItemViewHolder.setDetailInteractor2(value: FeedView.DetailInteractor?) { detailInteractor = value }
private fun FeedItemViewHolder.setEventingInteractor2(value: FeedView.EventingInteractor?) = setEventingInteractor(value)
private fun FeedItemViewHolder.setAdActionsInteractor2(value: FeedView.AdActionsInteractor?) = setAdActionsInteractor(value)
private fun FeedState.ItemViewState.getItem() = item
private fun FeedState.ItemViewState.getItemId() = item.id
private fun FeedState.ItemViewState.isHighlighted() = isPinnedPost
private fun FeedState.ItemViewState.getTrackingInfo() = isPinnedPost
private fun app.alerts.model.FeedItem.getImpressionData() = feedAd
