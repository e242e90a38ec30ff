/*
 * Turns feed, comment, follow and analytics actions into new EventsCalendarState values, returning
 * the old state for any action not matched. Load actions change the isLoading, error and page
 * fields and merge each page's entries into the grouped items map. All other handled actions go
 * through mapItems, which rebuilds every group and rewrites only the Poll entries that match.
 * Entries are matched by feedItemId, by user id or by id, depending on the action. The MainState
 * context passed to reduce is never read.
 */
package app.reducer

import app.alerts.model.Poll
import app.copy.withCommentCount
import app.copy.withFavoriteToggled
import app.copy.withFlag
import app.copy.withLikeDelta
import app.copy.withPostUser
import app.copy.withSecondaryValue
import app.state2.EventsCalendarState
import app.state2.MainState
import app.state3.AnalyticsEvent
import app.state3.CommentAction
import app.state3.FeedEvent3
import app.state3.FeedState
import app.state3.FollowEvent
import redux.Action
import redux.Reducer

/**
 * Each handler reads the previous state and returns a value built by copy, by mapping or by a
 * constructor; none of them changes old in place.
 */
class ContactsReducer : Reducer<MainState, EventsCalendarState> {
    override fun reduce(context: MainState): (EventsCalendarState, Action) -> EventsCalendarState {
        // state starts as old, so an action type missing from the when leaves the same instance to
        // be returned.
        return { old, action ->
            var state = old

            // No else branch is needed. A Reset builds a fresh state with page 0 and drops all
            // items and flags.
            when (action) {
                is FeedState.Reset -> state =
                    EventsCalendarState(page = 0)
                is FeedState.LoadResult.Pending -> state = setSyncing(state)
                is FeedState.LoadResult.Success -> state = mergeEntries(
                    state,
                    action
                )
                is FeedState.LoadResult.Error -> state = setError(state, action)
                is AnalyticsEvent.EventIdEvent.Toggle -> state =
                    setEventFlag(
                        state,
                        action.eventId,
                        true
                    )
                is AnalyticsEvent.EventIdEvent.Error -> state =
                    setEventFlag(
                        state,
                        action.eventId,
                        false
                    )
                is FeedEvent3.Repost.RepostToggle -> state = applyRepostToggle(
                    state,
                    action
                )
                is FollowEvent.FollowAction.PreFollow -> state =
                    setFriendFlag(
                        state,
                        action.friendId,
                        action.newValue
                    )
                is FollowEvent.FollowAction.FollowError -> state = setFriendFlag(
                    state,
                    action.friendId,
                    action.newValue
                )
                is CommentAction.Submit.Add -> state = incrementCount(state, action)
                is CommentAction.CommentTarget.Success -> state = decrementCount(state, action)
            }

            state
        }
    }

    /**
     * Only isLoading and error change, so entries from earlier pages stay in place after a failed
     * load.
     */
    private fun setError(
        old: EventsCalendarState,
        action: FeedState.LoadResult.Error
    ): EventsCalendarState {
        return old.copy(isLoading = false, error = action.error)
    }

    private fun mergeEntries(
        old: EventsCalendarState,
        action: FeedState.LoadResult.Success
    ): EventsCalendarState {
        // The result is built in a new map: old entries are copied in first, then new ones, so
        // each key keeps its existing order with new entries after it.
        val previous = mutableMapOf<String, MutableList<Poll>>()

        old.items.forEach { (k, v) ->
            v.forEach {
                // contains uses Poll equality. A missing key gives null, and the != true check
                // counts that as absent. This also drops duplicates inside old's own lists.
                if (previous[k]?.contains(it) != true) {
                    previous.getOrPut(k, { mutableListOf() }).add(it)
                }
            }
        }

        // For example, old {"a":[p1]} and action {"a":[p1,p2],"b":[p3]} give
        // {"a":[p1,p2],"b":[p3]}, so a page that arrives twice adds nothing.
        action.items.forEach { (k, v) ->
            v.forEach {
                if (previous[k]?.contains(it) != true) {
                    previous.getOrPut(k, { mutableListOf() }).add(it)
                }
            }
        }

        // hasReachedEnd is true only when page equals pageCount. For example, page 3 of pageCount
        // 3 gives true and page 2 gives false. A merge also clears any earlier error.
        return old.copy(
            items = previous,
            isLoading = false,
            error = null,
            hasReachedEnd = action.metadata.pageCount == action.metadata.page,
            page = action.metadata.page
        )
    }

    /**
     * Every handler that edits single items goes through here: transform runs on each Poll in each
     * group, and keys and list order are kept.
     */
    private fun mapItems(
        old: EventsCalendarState, transform: (Poll) -> Poll
    ): EventsCalendarState {
        val newItems = old.items.mapValues { entry ->
            entry.value.map(transform)
        }
        return old.copy(items = newItems)
    }

    private fun incrementCount(
        old: EventsCalendarState, action: CommentAction.Submit.Add
    ): EventsCalendarState {
        return mapItems(old) {
            if (it.feedItemId == action.feedItemId) {
                // A null commentCount counts as 0, so the first comment yields 1. If feedItem
                // itself is null, the ?. call makes the value passed on null.
                val count = (it.feedItem?.commentCount ?: 0) + 1
                it.withSecondaryValue(
                    value = it.feedItem?.withCommentCount(count)
                )
            } else {
                it
            }
        }
    }

    private fun decrementCount(
        old: EventsCalendarState, action: CommentAction.CommentTarget.Success
    ): EventsCalendarState {
        return mapItems(old) {
            if (it.feedItemId == action.feedItemId) {
                // The count can drop below zero here; the check below floors it, so a count of 0
                // gives -1 and then stores 0.
                val count = (it.feedItem?.commentCount ?: 0) - 1

                it.withSecondaryValue(
                    value = it.feedItem?.withCommentCount(if (count >= 0) count else 0)
                )
            } else {
                it
            }
        }
    }

    /**
     * Matches on item.user.id, so every entry by that user, in any group, gets the same value.
     * PreFollow and FollowError both pass action.newValue through unchanged.
     */
    private fun setFriendFlag(
        old: EventsCalendarState, friendId: String, newValue: Boolean
    ): EventsCalendarState {
        return mapItems(old) { item ->
            if (item.user.id == friendId) {
                item.withPostUser(
                    item.user.withFavoriteToggled(
                        newValue
                    )
                )
            } else {
                item
            }
        }
    }

    private fun setSyncing(old: EventsCalendarState): EventsCalendarState {
        // Clearing error when a load starts means an old failure is not shown while a new request
        // is pending.
        return old.copy(isLoading = true, error = null)
    }

    private fun applyRepostToggle(
        old: EventsCalendarState, action: FeedEvent3.Repost.RepostToggle
    ): EventsCalendarState {
        return mapItems(old) {
            // action.value goes straight to withLikeDelta; this reducer adds no bounds or flooring
            // of its own.
            if (it.feedItemId == action.feedItemId) {
                it.withSecondaryValue(
                    value = it.feedItem?.withLikeDelta(action.value)
                )
            } else {
                it
            }
        }
    }

    private fun setEventFlag(
        old: EventsCalendarState, eventId: String, value: Boolean
    ): EventsCalendarState {
        return mapItems(old) {
            // Matches on id, not feedItemId. Toggle passes true and Error passes false for the
            // same eventId.
            if (it.id == eventId) {
                it.withFlag(
                    value
                )
            } else {
                it
            }
        }
    }
}
