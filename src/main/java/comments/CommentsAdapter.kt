/*
 * Shows a comment list built from view states, maps each item kind to a view type and holder, and
 * diffs each new list against the current one. Holders get the interactor, and the refresh row
 * also gets the feed listener, only while attached; detach takes both away. Binding a row near the
 * end of the list asks the caller for more items.
 */
package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.viewstate.CommentsViewState
import app.viewstate.CommentsViewState.BaseCommentContent as CommentContent
import app.viewstate.CommentsViewState.CommentRefresh
import app.viewstate.CommentsViewState.CommentsListItem
import app.viewstate.CommentsViewState.DateSeparator
import comments.CommentViewHolder.CommentContentViewHolder.CommentAvatarViewHolder
import comments.CommentViewHolder.CommentContentViewHolder.CommentTextViewHolder
import comments.CommentViewHolder.DateSeparatorViewHolder
import comments.CommentViewHolder.RefreshViewHolder
import com.evnofen.feature.feeditem.comments.CommentFeedView
import feed.callback.FeedItemListener

internal class CommentsAdapter : RecyclerView.Adapter<CommentViewHolder>(),
  ViewStateRenderer<List<CommentsListItem>> {

  private var items: List<CommentsListItem> = emptyList()

  private var listener: FeedItemListener? = null
  private var commentInteractor: CommentFeedView.CommentInteractor? = null
  private var loadMoreCallback: (() -> Unit)? = null

  internal fun setListener(listener: FeedItemListener?) {
    this.listener = listener
  }

  internal fun setInteractor(commentInteractor: CommentFeedView.CommentInteractor?) {
    this.commentInteractor = commentInteractor
  }

  internal fun setLoadMoreCallback(loadMoreCallback: (() -> Unit)?) {
    this.loadMoreCallback = loadMoreCallback
  }

  override fun render(viewState: List<CommentsListItem>) {
    setItems(viewState)
  }

  /**
   * These numbers must match onCreateViewHolder: left comments use the text row and right comments
   * the avatar row; any other item kind throws.
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is DateSeparator -> 3
      is CommentsViewState.LeftCommentContent -> 1
      is CommentsViewState.RightCommentContent -> 2
      is CommentRefresh -> 4
      else -> throw IllegalStateException()
    }
  }

  override fun onBindViewHolder(
    viewHolder: CommentViewHolder,
    position: Int
  ) {
    val item = items[position]
    // Each cast relies on that view-type mapping, so a holder always gets the item kind it was
    // created for.
    when (viewHolder) {
      is CommentTextViewHolder -> viewHolder.redraw(item as CommentContent)
      is CommentAvatarViewHolder -> viewHolder.redraw(item as CommentContent)
      is DateSeparatorViewHolder -> viewHolder.bind(item as DateSeparator)
      is RefreshViewHolder -> viewHolder.bind(item as CommentRefresh)
    }
    maybeLoadMore(position)
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): CommentViewHolder {
    val inflater = LayoutInflater.from(viewGroup.context)
    return when (viewType) {
      1 -> CommentTextViewHolder(inflater, viewGroup)
      2 -> CommentAvatarViewHolder(inflater, viewGroup)
      3 -> DateSeparatorViewHolder(inflater, viewGroup)
      4 -> RefreshViewHolder(inflater, viewGroup)
      else -> throw IllegalStateException()
    }
  }

  /**
   * The refresh row gets its listener before applyState, which may start the countdown that later
   * calls it.
   */
  override fun onViewAttachedToWindow(holder: CommentViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.bindInteractor(commentInteractor)
    if (holder is RefreshViewHolder) {
      holder.setListener(listener)
      holder.applyState()
    }
  }

  /**
   * Detach clears references and cancels the countdown, so an off-screen refresh row never
   * triggers a refresh.
   */
  override fun onViewDetachedFromWindow(holder: CommentViewHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.bindInteractor(null)
    if (holder is RefreshViewHolder) {
      holder.setListener(null)
      holder.renderRelease()
    }
  }

  // More items are requested once the third-from-last row is bound
  private fun isLoadMorePosition(position: Int): Boolean {
    // With 20 items the callback fires when position 17 binds, and again each time it rebinds;
    // position 0 is excluded, so a three-item list never triggers, and shorter lists give a
    // negative target that no position matches.
    return position != 0 && position == itemCount - 3
  }

  private fun maybeLoadMore(position: Int) {
    if (isLoadMorePosition(position)) {
      loadMoreCallback?.invoke()
    }
  }

  /**
   * Compares the current and new lists on the calling thread, sends insert, remove, move and
   * change notifications, then keeps the new list.
   */
  private fun setItems(value: List<CommentsListItem>) {
    val diffCallback = CommentsDiffCallback(
      items,
      value
    )
    val result = DiffUtil.calculateDiff(diffCallback)
    result.dispatchUpdatesTo(this@CommentsAdapter)
    items = value
  }

  class CommentsDiffCallback constructor(
    private val oldContent: List<CommentsListItem>,
    private val newContent: List<CommentsListItem>
  ) : DiffUtil.Callback() {

    override fun getNewListSize() = newContent.size

    override fun getOldListSize() = oldContent.size

    override fun areItemsTheSame(
      oldPos: Int,
      newPos: Int
    ): Boolean {
      // Rows count as the same item when their ids match; contents are compared with equals to
      // decide whether to rebind.
      return oldContent[oldPos].id == newContent[newPos].id
    }

    override fun areContentsTheSame(
      oldPos: Int,
      newPos: Int
    ): Boolean {
      return oldContent[oldPos] == newContent[newPos]
    }

  }

}
