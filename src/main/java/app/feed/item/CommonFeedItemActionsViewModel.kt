/*
 * Connects feed-item screens to the store and a repository for likes, flags, rejams, deletion and
 * reports. Each action starts a coroutine on the given scope and context and dispatches an event
 * to the store. Most actions also call the repository, and on failure they dispatch a reverting or
 * error event. Results reach callers through two private middlewares that watch dispatched
 * actions, and through one stored callback for reports, so fetchFeedItemState, observeComments and
 * observeFeedItem must be called before the matching actions for their results to be seen. dispose
 * removes both middlewares and clears the callback, and the rejam cooldown is the repository's
 * last rejam time plus an interval chosen from the user's settings.
 */
package app.feed.item

import app.alerts.query.FeedSelectors
import app.redux.Middleware
import app.feeditem.FeedItemActions as FeedItemActionsRepository
import app.feeditem.isBlocked
import app.feeditem.isGuest
import app.feeditem.isVerified
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.FeedEvent2
import app.state3.FeedEvent3
import app.time.TimeFormatter
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import redux.Action
import result.Result as Outcome

internal class CommonFeedItemActionsViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val feedItemActionsRepository: FeedItemActionsRepository,
    private val calendarUtils: CalendarUtils,
) : FeedItemActions {

    /**
     * Receives report results only and is set by observeFeedItem; when it is null,
     * reportFeedItem's result is dropped.
     */
    private var resultCallback: ((Outcome<Unit>) -> Unit)? = null
    /**
     * Created on first use by fetchFeedItemState; it turns the removal events from deleteComment
     * into callback results.
     */
    private var resultMiddleware: ResultMiddleware? = null
    /**
     * Created on first use by observeComments; it turns the count events that addComment
     * dispatches into RejamResult values.
     */
    private var errorMiddleware: ErrorMiddleware? = null

    // Minimum wait in milliseconds between rejams, depending on the current user's settings
    private val refreshInterval: Int get() =
        when (val settings = query.currentUserSettings) {
            // When no settings are loaded yet, the longest wait is used.
            null -> SIX_HOURS_MS
            else ->
                when {
                    // Guests and blocked users get no cooldown, and this check runs before the
                    // verification check, so a verified guest still gets 0.
                    settings.isGuest || settings.isBlocked -> 0
                    // Example: a verified user who rejammed at time T asks at T+1,000,000, so
                    // timestamp gives T+3,600,000−(T+1,000,000) = 2,600,000 ms left; once past
                    // T+3,600,000, max clamps the result to 0.
                    settings.isVerified -> ONE_HOUR_MS
                    else -> SIX_HOURS_MS
                }
        }

    /**
     * Matches "#" plus the escaped name, followed by the end of the text or by whitespace, so
     * regex characters in the name match literally. For the name "kotlin", "hi #kotlin" matches
     * but "#kotlinx" does not, and a null name or null text gives false.
     */
    private fun containsCommunityTag(communityName: String?, text: String?) =
        communityName != null && text?.contains(
            Regex(
                "(#${Regex.escape(communityName)})(\$|\\s+)"
            )
        ) ?: false

    /**
     * After this, the next fetchFeedItemState or observeComments call builds a new middleware
     * because both fields are null.
     */
    override fun dispose() {
        resultMiddleware?.let(store::removeMiddleware)
        resultMiddleware = null
        errorMiddleware?.let(store::removeMiddleware)
        errorMiddleware = null
        resultCallback = null
    }

    override fun fetchFeedItemState(callback: (Result<Unit>) -> Unit) {
        // If a middleware already exists, that instance is reused with its first callback and the
        // new callback is not used; the same instance is passed to addMiddleware again.
        val middleware = resultMiddleware ?: ResultMiddleware(callback)
        resultMiddleware = middleware
        store.addMiddleware(middleware)
    }

    override fun likeFeedItem(feedItemId: String, rejamId: String?, removed: Boolean) {
        // Read once before the launch, so the optimistic dispatch, the repository call and any
        // revert all use the same user id.
        val currentUserId = query.currentUserId
        val value = removed.not()
        // Runs asynchronously, so the method returns before the repository call finishes.
        scope.launch(context) {
            try {
                // The store is updated before the repository call; value is the negation of
                // removed, so removed=true dispatches false.
                store.dispatch(
                    FeedEvent3.Repost.RepostToggle(
                        feedItemId = feedItemId,
                        rejamId = rejamId,
                        ownUserId = currentUserId,
                        value = value,
                        isAd = false
                    )
                )
                feedItemActionsRepository.likeFeedItem(feedItemId = feedItemId, userId = currentUserId, value = value)
            } catch (ignore: Throwable) {
                // Any failure, including one from the dispatch above, dispatches again with the
                // original removed value to undo the optimistic toggle.
                store.dispatch(
                    FeedEvent3.Repost.RepostToggle(
                        feedItemId = feedItemId,
                        rejamId = rejamId,
                        ownUserId = currentUserId,
                        value = removed,
                        isAd = false
                    )
                )
            }
        }
    }

    /**
     * Follows the same optimistic-then-revert steps as likeFeedItem, but dispatches a LikeToggle
     * event and calls voteFeedItem.
     */
    override fun setFeedItemFlag(feedItemId: String, removed: Boolean) {
        val currentUserId = query.currentUserId
        val value = removed.not()
        scope.launch(context) {
            try {
                store.dispatch(
                    FeedEvent3.Like.LikeToggle(
                        feedItemId = feedItemId,
                        ownUserId = currentUserId,
                        value = value
                    )
                )
                feedItemActionsRepository.voteFeedItem(
                    feedItemId = feedItemId,
                    userId = currentUserId,
                    value = value
                )
            } catch (ignore: Throwable) {
                store.dispatch(
                    FeedEvent3.Like.LikeToggle(
                        feedItemId = feedItemId,
                        ownUserId = currentUserId,
                        value = removed
                    )
                )
            }
        }
    }

    // Milliseconds left until the next rejam is allowed
    override val timestamp get() = max(0L, feedItemActionsRepository.getRejamTime(query.currentUserSettings) + refreshInterval - calendarUtils.getCurrentTimeMillis())

    override fun observeComments(callback: (FeedItemActions.RejamResult) -> Unit) {
        // Follows the same reuse rule as fetchFeedItemState: an existing middleware keeps its
        // first callback.
        val middleware = errorMiddleware ?: ErrorMiddleware(callback)
        errorMiddleware = middleware
        store.addMiddleware(middleware)
    }

    override fun addComment(feedItemId: String, communityName: String?, text: String?, count: Int) {
        // Returns without dispatching anything when there is no user id, no settings or no cached
        // post, so no RejamResult is reported in these cases.
        if (query.currentUserId.isEmpty()) return
        val user = query.currentUserSettings ?: return
        val feedItem = query.findPost(feedItemId) ?: return
        // When the post is itself a rejam, its inner item is the one rejammed; otherwise the post
        // itself is.
        val event = feedItem.rejam
        val currentUserId = query.currentUserId
        scope.launch(context) {
            try {
                // CountAdd is dispatched before the network call; on failure CountError follows,
                // and ErrorMiddleware passes its error to the observeComments callback.
                store.dispatch(
                    FeedEvent3.Count.CountAdd(
                        feedItemId = feedItemId,
                        ownUserId = currentUserId,
                        count = count
                    )
                )
                val newFeedItem = feedItemActionsRepository.rejam(
                    userId = currentUserId,
                    user = user,
                    feedItemId = feedItemId,
                    feedItem = with(event ?: feedItem) { this },
                    text = text,
                    timestamp = calendarUtils.getCurrentTimeMillis()
                )
                // The new item goes into the current user's Home feed, keyed by their user id.
                store.dispatch(
                    FeedEvent2.AddItem(
                        id = FeedsStateId(identifier = currentUserId, type = FeedPath.Home),
                        item = newFeedItem
                    )
                )
                // ErrorMiddleware reports this as a RejamResult with a null error.
                store.dispatch(FeedEvent3.Count.CountClear)
                // The item is also added to the community's hashtag feed, keyed by the community
                // name, only when the text carries that community's hashtag.
                if (containsCommunityTag(communityName, text)) communityName?.let {
                    store.dispatch(
                        FeedEvent2.AddItem(
                            id = FeedsStateId(identifier = it, type = FeedPath.HashTag),
                            item = newFeedItem
                        )
                    )
                }
            } catch (t: Throwable) {
                // Catches a failure at any step above, including the store dispatches.
                store.dispatch(
                    FeedEvent3.Count.CountError(
                        feedItemId = feedItemId,
                        error = t
                    )
                )
            }
        }
    }

    // True once no rejam cooldown is left (the screens open the cooldown dialog otherwise).
    override fun isLoggedIn() = timestamp == 0L

    override fun deleteComment(feedItemId: String) {
        scope.launch(context) {
            try {
                // The store changes only after the repository call succeeds, so there is no
                // optimistic removal here.
                feedItemActionsRepository.deleteFeedItem(
                    feedItemId = feedItemId,
                    userId = currentUserId
                )
                // Seen only through ResultMiddleware, so callers get this result only after
                // calling fetchFeedItemState.
                store.dispatch(FeedEvent3.Remove.RemoveSuccess(feedItemId = feedItemId))
            } catch (t: Throwable) {
                store.dispatch(
                    FeedEvent3.Remove.RemoveError(
                        feedItemId = feedItemId,
                        error = t
                    )
                )
            }
        }
    }

    override val currentUserId get() = query.currentUserId

    override fun getPostingUserId(feedItemId: String) = query.findPost(feedItemId)?.postingUserId

    override fun reportFeedItem(feedItemId: String, duration: Int?) {
        scope.launch(context) {
            try {
                // duration may be null and is passed to TimeFormatter.formatDuration as it is.
                feedItemActionsRepository.reportFeedItem(
                    feedItemId = feedItemId,
                    userId = currentUserId,
                    timestamp = TimeFormatter.formatDuration(duration)
                )
                // Invoked directly from the launched coroutine on the given context, not through
                // the store.
                resultCallback?.invoke(Outcome.success(Unit))
            } catch (t: Throwable) {
                resultCallback?.invoke(Outcome.failure(t))
            }
        }
    }

    /**
     * Replaces any earlier callback, so only the latest one receives report results.
     */
    override fun observeFeedItem(callback: (Outcome<Unit>) -> Unit) {
        resultCallback = callback
    }

    private class ResultMiddleware(
        private val callback: (Result<Unit>) -> Unit,
    ) : Middleware<MainState> {
        /**
         * All other actions pass through without a callback.
         */
        override fun handle(state: MainState, action: Action) {
            when (action) {
                is FeedEvent3.Remove.RemoveSuccess -> callback(Result.success(Unit))
                is FeedEvent3.Remove.RemoveError -> callback(Result.failure(action.error))
            }
        }
    }

    private class ErrorMiddleware(
        private val callback: (FeedItemActions.RejamResult) -> Unit,
    ) : Middleware<MainState> {
        /**
         * Maps CountError to a RejamResult carrying its throwable.
         */
        override fun handle(state: MainState, action: Action) {
            when (action) {
                is FeedEvent3.Count.CountError -> callback(FeedItemActions.RejamResult(action.error))
                is FeedEvent3.Count.CountClear -> callback(FeedItemActions.RejamResult(null))
            }
        }
    }

    companion object {
        /**
         * Equal to 6 × 3,600,000 ms; both values fit within Int.
         */
        private const val SIX_HOURS_MS = 21600000
        private const val ONE_HOUR_MS = 3600000
    }
}
