/*
 * Connects one feed item to a shared store. Methods read state through the selectors, run
 * repository calls in the given scope and context, and report each step as an action dispatched to
 * the store. Failures are caught and dispatched as error actions. Subscribers made by the
 * subscribe methods stay in fields so that dispose can remove them, while suggestions go to a
 * callback held here.
 */
package app.feed.item

import app.alerts.query.FeedSelectors
import app.alerts.subscription.FeedItemIdListener
import app.alerts.subscription.FeedItemLookupHandler
import app.comments2.CommentActionRepository
import app.comments4.CommentsRepository
import app.copy.withFeedAd
import app.feeditem.FeedItemSource
import app.state2.CommentState
import app.state2.FeedItemState
import app.state2.MainState
import app.state3.CommentAction
import app.state3.FeedEvent3
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.TagExtractor

internal class CommonFeedItemViewModel(
  override val store: Store<MainState>,
  private val commentsRepository: CommentsRepository,
  private val commentActionRepository: CommentActionRepository,
  private val feedItemRepository: FeedItemSource,
  private val scope: CoroutineScope,
  private val context: CoroutineContext,
  private val query: FeedSelectors,
  private val calendar: CalendarUtils,
  tagUtils: TagExtractor
) : FeedItemViewModel {

  /**
   * Held so that dispose can remove them from the store; each is created at most once and reused
   * afterwards.
   */
  private var feedItemSubscriber: FeedItemIdListener? = null
  private var commentsSubscriber: FeedItemLookupHandler? = null
  /**
   * Read when the suggestions finish, not when the request starts, so a callback set in the
   * meantime still receives the result.
   */
  private var suggestionsCallback: ((List<String>?, Throwable?) -> Unit)? = null
  /**
   * Set on the first call that finds the post, so the viewed event is dispatched at most once per
   * instance.
   */
  private var initialized = false

  override val userId
    get() = query.currentUserId

  override val formatter = tagUtils

  /**
   * True only when the last loaded comment, if any, came from the server and the comments have not
   * reached the end.
   */
  private fun shouldLoadMoreComments(feedItemId: String, lastCommentId: String?): Boolean {
    val lastCommentLoaded = lastCommentId == null ||
        (commentActionRepository.isServerComment(lastCommentId))
    return lastCommentLoaded && !query.hasCommentsReachedEnd(feedItemId)
  }

  override fun dispose() {
    feedItemSubscriber?.let { store.removeSubscriber(it) }
    commentsSubscriber?.let { store.removeSubscriber(it) }
  }

  override fun loadMoreComments(feedItemId: String, fromBeginning: Boolean) {
    // Loading from the beginning passes a null cursor to the repository; otherwise paging
    // continues after the last id held in state.
    val lastComment = if (fromBeginning) null else query.getCommentsLastId(feedItemId)
    // fromBeginning skips the server-comment and reached-end checks, but nothing loads while the
    // comments are already loading.
    if (shouldLoadMoreComments(feedItemId, lastComment) || fromBeginning) {
      // For example, if the last id belongs to a comment that is not from the server and
      // fromBeginning is false, the check above fails and no request is made.
      if (!query.areCommentsLoading(feedItemId)) {
        scope.launch(context) {
          try {
            store.dispatch(CommentAction.Load.Start(feedItemId))
            val comments = commentsRepository.getComments(feedItemId, lastComment)
            store.dispatch(CommentAction.Load.Success(feedItemId, comments,
                fromBeginning))
          } catch (throwable: Throwable) {
            store.dispatch(CommentAction.Load.Error(feedItemId, throwable))
          }
        }
      }
    }
  }

  override fun reloadComments(feedItemId: String) {
    store.dispatch(CommentAction.Reset(feedItemId))
    loadMoreComments(feedItemId, fromBeginning = true)
  }

  override fun initFeedItem(feedItemId: String) {
    // Unknown ids return early without setting the flag, so a later call can still send the event
    // once the post is in state.
    val feedItem = query.findPost(feedItemId) ?: return
    if (!initialized) {
      initialized = true
      val feedAd = feedItem.feedAd
      val hasVideos = feedItem.videoSrc.isNotEmpty()
      // The image flag is set only when there are no videos: an item with both videos and an image
      // reports video true and image false.
      store.dispatch(FeedEvent3.AreaViewed(
          feedItemId, feedItem.userId,
          !hasVideos && feedItem.imageSrc != null,
          hasVideos,
          feedItem.richContent != null,
          feedItem.subItems.isNotEmpty(),
          feedAd != null
      ))
    }
  }

  override fun loadFeedItem(feedItemId: String) {
    // Each dispatch reads the clock itself, so Reset, Start and the result carry separate times.
    store.dispatch(FeedEvent3.Reset(feedItemId, calendar.getCurrentTimeMillis()))
    scope.launch(context) {
      store.dispatch(FeedEvent3.LoadState.Start(feedItemId, calendar.getCurrentTimeMillis()))
      try {
        // The ad is taken from the post already in state and attached to the fetched item with
        // withFeedAd.
        val ad = query.findPost(feedItemId)
            ?.feedAd
        val feedItem = feedItemRepository.getFeedItem(feedItemId).withFeedAd(ad)
        store.dispatch(FeedEvent3.LoadState.Success(feedItemId, feedItem.userId, feedItem,
            calendar.getCurrentTimeMillis()))
      } catch (throwable: Throwable) {
        store.dispatch(FeedEvent3.LoadState.Error(
            feedItemId, throwable, calendar.getCurrentTimeMillis()))
      }
    }
  }

  override fun subscribeToComments(feedItemId: String, callback: (FeedItemState) -> Unit) {
    // An existing subscriber is reused, so the id and callback of later calls are not applied.
    val subscriber = commentsSubscriber ?: FeedItemLookupHandler(feedItemId, callback)
    commentsSubscriber = subscriber
    store.addSubscriber(subscriber)
  }

  override fun subscribeToFeedItem(feedItemId: String, callback: (CommentState) -> Unit) {
    val subscriber = feedItemSubscriber ?: FeedItemIdListener(feedItemId, callback)
    feedItemSubscriber = subscriber
    store.addSubscriber(subscriber)
  }

  override fun setSuggestionsCallback(callback: (List<String>?, Throwable?) -> Unit) {
    suggestionsCallback = callback
  }

  override fun getCommentSuggestions() {
    scope.launch(context) {
      try {
        val comments = commentsRepository.getCommentSuggestions()
        // With no callback set, the result is dropped; errors arrive as a null list plus the
        // throwable.
        suggestionsCallback?.invoke(comments, null)
      } catch (throwable: Throwable) {
        suggestionsCallback?.invoke(null, throwable)
      }
    }
  }
}
