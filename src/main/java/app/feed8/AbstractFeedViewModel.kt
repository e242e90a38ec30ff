/*
 * Shared feed loading logic: subclasses supply the feed id, the page fetch and an optional ad, and
 * this class runs them on the given scope and context, reporting progress to the store.
 * resetFeedState clears the feed before loading, while refreshFeedState loads without clearing.
 * Each load dispatches LoadStart, then either LoadSuccess with the page plus ad or LoadError.
 * Pinned item loading and a single store subscriber are handled alongside.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.alerts.subscription.FeedEntryLookupHandler
import app.copy.appendItem
import app.errors.ApiException
import app.feed7.BaseFeedRepository
import app.feeditem.FeedItemSource
import app.state2.FeedsState as FeedState
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.FeedEvent2
import app.state3.ItemLoadSuccess
import app.state3.PinnedLoadStart
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.DelegatingLogger

/**
 * The [AbstractFeedViewModel] contains common logic shared between the feed view models.
 */
abstract class AbstractFeedViewModel(
    protected val store: Store<MainState>,
    protected val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    protected open val feedRepository: BaseFeedRepository,
    protected open val feedItemRepository: FeedItemSource
) {
    /**
     * Created once and reused by later subscribe calls, even for another identifier, so
     * unsubscribe removes that same handler.
     */
    private var notificationFeedSubscription: FeedEntryLookupHandler? = null

    open fun unsubscribe() {
        notificationFeedSubscription?.let {
            store.removeSubscriber(it)
        }
    }

    open fun resetFeedState(identifier: String) {
        val feedId = createFeedId(identifier)
        // Unlike refreshFeedState, this clears the feed before loading.
        store.dispatch(FeedEvent2.FeedReset(feedId))
        loadFeedInternal(feedId)
    }

    open fun loadFeedItemById(identifier: String, pinnedFeedItemId: String) {
        val feedId = createFeedId(identifier)

        scope.launch(context) {
            // PinnedLoadStart is dispatched even when the fetch later fails, and no matching error
            // action follows.
            store.dispatch(PinnedLoadStart(feedId, pinnedFeedItemId))

            try {
                val feedItem = feedItemRepository.getFeedItem(pinnedFeedItemId)
                store.dispatch(ItemLoadSuccess(feedId, feedItem))
            } catch (e: Throwable) {
                // Failure is only logged, not dispatched
                DelegatingLogger.logError(
                    "Pinned Feed Item failed to load with " +
                        "id: $pinnedFeedItemId for $identifier error: ${e.message}"
                )
            }
        }
    }

    open fun subscribe(
        identifier: String,
        callback: (FeedState) -> Unit
    ) {
        val subscription = notificationFeedSubscription
            ?: FeedEntryLookupHandler(createFeedId(identifier), callback)
        notificationFeedSubscription = subscription
        store.addSubscriber(subscription)
    }

    private fun loadFeedInternal(feedId: FeedsStateId) {
        scope.launch(context) {
            store.dispatch(FeedEvent2.LoadEvent.LoadStart(feedId))

            try {
                // The value from getFeedLastId is used as the lastId for the page request.
                val lastId = query.getFeedLastId(feedId)
                // A thrown page fetch skips the ad lookup and is dispatched as LoadError below.
                val feedResults = fetchFeedPage(feedId, lastId)
                val adResult = fetchFeedAd(feedId)
                // The ad result is appended to the fetched page before LoadSuccess is dispatched.
                val result = feedResults.appendItem(adResult)
                store.dispatch(FeedEvent2.LoadEvent.LoadSuccess(feedId, result))
            } catch (t: Throwable) {
                store.dispatch(FeedEvent2.LoadEvent.LoadError(feedId, t))
            }
        }
    }

    @Throws(ApiException::class)
    protected abstract suspend fun fetchFeedPage(feedId: FeedsStateId, lastId: String?): SearchMap

    /**
     * Each load, reset and pinned-item call derives its store key through this.
     */
    abstract fun createFeedId(forIdentifier: String): FeedsStateId

    protected abstract suspend fun fetchFeedAd(feedId: FeedsStateId): FeedItem?

    open fun refreshFeedState(identifier: String) {
        loadFeedInternal(createFeedId(identifier))
    }

    /**
     * Defaults to the current user's id from the selectors; subclasses may override it.
     */
    open val queryId: String
        get() = query.currentUserId
}
