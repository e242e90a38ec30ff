/*
 * Maintains lists of Poll items for each UpcomingEventsStateId, covering paging as well as
 * per-item edits. Reset, start, success and error actions change a single entry: its loading flag,
 * its error or its list. Flag, repost and comment actions search every list instead, because the
 * same item can sit in more than one. reduce ignores its context, and unmatched actions return the
 * map unchanged.
 */
package app.reducer

import app.alerts.model.Poll
import app.copy.withCommentCount
import app.copy.withFlag
import app.copy.withLikeDelta
import app.copy.withSecondaryValue
import app.state2.MainState
import app.state2.UpcomingEventsState
import app.state2.UpcomingEventsStateId
import app.state3.AnalyticsEvent
import app.state3.CommentAction
import app.state3.FeedEvent3
import app.state3.ItemsState
import app.util.copyMap
import app.util.plusEntry
import redux.Action
import redux.Reducer

class ThreadStateReducer : Reducer<MainState, Map<UpcomingEventsStateId, UpcomingEventsState>> {

    override fun reduce(context: MainState): (Map<UpcomingEventsStateId, UpcomingEventsState>, Action) -> Map<UpcomingEventsStateId, UpcomingEventsState> {
        return { oldState, action ->
            val old = oldState
            val new: Map<UpcomingEventsStateId, UpcomingEventsState> = when {

                // A reset builds a fresh loading entry, so items already loaded for this id are
                // discarded before the next page arrives.
                action is ItemsState.ItemsReset -> markLoading(old, action)

                action is ItemsState.ItemsLoad.ItemsLoadStart -> {
                    markLoaded(old, action.id)
                }

                action is ItemsState.ItemsLoad.ItemsLoadSuccess -> {
                    appendItems(old, action.id, action.items)
                }

                action is ItemsState.ItemsLoad.ItemsLoadError -> {
                    withError(old, action.id, action.error)
                }

                action is AnalyticsEvent.EventIdEvent.Toggle -> {
                    // Toggle sets the flag on a matching event to true, and the Error branch below
                    // sets it back to false.
                    updateEventFlag(old, action.eventId, true)
                }

                action is AnalyticsEvent.EventIdEvent.Error -> {
                    updateEventFlag(old, action.eventId, false)
                }

                action is FeedEvent3.Repost.RepostToggle -> {
                    setItemValue(old, action)
                }

                action is CommentAction.Submit.Add -> {
                    incrementCount(old, action)
                }

                action is CommentAction.CommentTarget.Success -> {
                    decrementCount(old, action)
                }

                else -> old
            }
            new
        }
    }

    private fun withError(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        id: UpcomingEventsStateId,
        error: Throwable
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        // An error replaces the whole entry, so the items already loaded for this id are lost and
        // only the error remains.
        val state = UpcomingEventsState(id = id, isLoading = false, error = error)

        return old.plusEntry(id, state)
    }

    // Shows the loading state only while no items have been loaded yet
    private fun markLoaded(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        id: UpcomingEventsStateId
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        val state = old[id] ?: UpcomingEventsState(id = id)
        // The error is always reset to null here. For example, a start with 20 items stored keeps
        // isLoading false, so the existing list stays visible.
        return old.plusEntry(id, state.copy(isLoading = state.items.isEmpty(), error = null))
    }

    private fun appendItems(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        id: UpcomingEventsStateId, newItems: List<Poll>
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        val items = old[id]?.items ?: listOf()
        // New items are appended after the old ones without any de-duplication. For example, 10
        // stored and 5 received gives 15, and a page delivered twice appears twice. An unknown id
        // starts from an empty list.
        val list = items + newItems
        val state = UpcomingEventsState(id = id, items = list, isLoading = false, error = null)
        return old.plusEntry(id, state)
    }

    private fun markLoading(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        action: ItemsState.ItemsReset
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        val state = UpcomingEventsState(id = action.id, isLoading = true)
        return old.plusEntry(action.id, state)
    }

    private fun updateEventFlag(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        eventId: String,
        value: Boolean
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        val new = old.copyMap()

        // Every list is scanned, and every entry is written back, even when none of its items
        // match.
        old.forEach { (id, state) ->
            val newItems = state.items.map {
                if (it.id == eventId) it.withFlag(value)
                else it
            }
            new[id] = state.copy(items = newItems)
        }

        return new
    }

    private fun mapItems(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        transform: (Poll) -> Poll
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        // mapItems is the shared helper for the three comment and repost handlers. It runs
        // transform over every item of every list, so each transform must return the item itself
        // when it does not match.
        val new = old.toMutableMap()
        old.forEach { (id, state) ->
            val newItems = state.items.map(transform)
            new[id] = state.copy(items = newItems)

        }

        return new
    }

    private fun incrementCount(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        action: CommentAction.Submit.Add
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        return mapItems(old) {
            if(it.feedItemId == action.feedItemId) {
                val feedItem = it.feedItem
                // For example, a count of 3 becomes 4. When feedItem is null the computed count
                // goes unused and null is passed to withSecondaryValue.
                val commentCount = (feedItem?.commentCount ?: 0)+1
                it.withSecondaryValue(feedItem?.withCommentCount(commentCount))
            } else it
        }

    }

    private fun decrementCount(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>, action: CommentAction.CommentTarget.Success): Map<UpcomingEventsStateId, UpcomingEventsState> {
        return mapItems(old) {
            if(it.feedItemId == action.feedItemId) {
                val feedItem = it.feedItem
                val commentCount = (feedItem?.commentCount ?: 0)-1
                // The count is clamped at zero, so a count of 0 goes to -1 and is stored as 0
                // rather than turning negative.
                it.withSecondaryValue(feedItem?.withCommentCount(if(commentCount >= 0) commentCount else 0))
            } else it
        }
    }

    private fun setItemValue(
        old: Map<UpcomingEventsStateId, UpcomingEventsState>,
        value: FeedEvent3.Repost.RepostToggle
    ): Map<UpcomingEventsStateId, UpcomingEventsState> {
        return mapItems(old) {
            if(it.feedItemId == value.feedItemId) {
                val feedItem = it.feedItem
                // The repost action's value is passed on as a delta through withLikeDelta; a null
                // feedItem passes null on, as in the comment handlers.
                it.withSecondaryValue(feedItem?.withLikeDelta(value.value))
            } else it
        }
    }
}
