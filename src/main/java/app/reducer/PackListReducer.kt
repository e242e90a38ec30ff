/*
 * Reduces the LiveEventsCalendarState slice, a list of Poll items plus loading and error fields.
 * Events load actions replace the whole list: idle clears it and starts loading, success installs
 * the loaded events, and error clears it and stores the error. Repost and comment actions go
 * through mapItems. It rebuilds every item with the same feedItemId as the action and keeps the
 * rest. Any other action returns the old state.
 */
package app.reducer

import app.alerts.model.Poll
import app.copy.withCommentCount
import app.copy.withLikeDelta
import app.copy.withSecondaryValue
import app.state2.LiveEventsCalendarState
import app.state2.MainState
import app.state3.CommentAction
import app.state3.EventsState
import app.state3.FeedEvent3
import redux.Action
import redux.Reducer

class PackListReducer : Reducer<MainState, LiveEventsCalendarState> {

    override fun reduce(context: MainState): (old: LiveEventsCalendarState, action: Action) -> LiveEventsCalendarState {
        return { old, action ->

            when (action) {
                is EventsState.EventsIdle -> old.reduceClear()
                is EventsState.EventsSuccess -> old.reduceSuccess(action)
                is EventsState.EventsError -> old.reduceError(action)
                is FeedEvent3.Repost.RepostToggle -> old.reduceRepostToggle(action)
                is CommentAction.Submit.Add -> old.reduceIncrement(action)
                is CommentAction.CommentTarget.Success -> old.reduceDecrement(action)
                else -> old
            }
        }
    }

    /**
     * A CommentTarget Success lowers the comment count by one.
     */
    private fun LiveEventsCalendarState.reduceDecrement(action: CommentAction.CommentTarget.Success): LiveEventsCalendarState {
        return mapItems { data ->
            if (data.feedItemId == action.feedItemId) {
                // The count floors at zero: a count of 0 gives -1, clamped to 0; a missing
                // feedItem counts as 0, so it also ends at 0.
                val commentCount = (data.feedItem ?. commentCount ?: 0).minus(1).let {
                    if (it < 0) 0 else it
                }
                // When feedItem is null, the safe call yields null, and withSecondaryValue
                // receives null.
                data.withSecondaryValue((data.feedItem ?. withCommentCount(commentCount)))
            } else {
                data
            }
        }
    }

    private fun LiveEventsCalendarState.reduceIncrement(action: CommentAction.Submit.Add): LiveEventsCalendarState {
        return mapItems { data ->
            if (data.feedItemId == action.feedItemId) {
                // Example: a count of 4 becomes 5; a missing feedItem computes 1, but null is
                // still passed on.
                val commentCount = (data.feedItem ?. commentCount ?: 0).plus(1)
                data.withSecondaryValue(data.feedItem ?. withCommentCount(commentCount))
            } else {
                data
            }
        }
    }

    private fun LiveEventsCalendarState.reduceRepostToggle(action: FeedEvent3.Repost.RepostToggle): LiveEventsCalendarState {
        return mapItems { data ->
            if (data.feedItemId == action.feedItemId) {
                // The action's value is handed to withLikeDelta unchanged.
                data.withSecondaryValue(data.feedItem ?.withLikeDelta(action.value) )
            } else {
                data
            }
        }
    }

    /**
     * Every matching item is updated, so duplicate feedItemIds all change together.
     */
    private fun LiveEventsCalendarState.mapItems(mapper: (Poll) -> Poll): LiveEventsCalendarState {
        return copy(
            items = items.map(mapper)
        )
    }

    private fun LiveEventsCalendarState.reduceSuccess(action: EventsState.EventsSuccess): LiveEventsCalendarState {
        return copy(
            items = action.events,
            isLoading = false,
            error = null
        )
    }

    /**
     * Clearing drops the current items while the new load runs.
     */
    private fun LiveEventsCalendarState.reduceClear(): LiveEventsCalendarState {
        return copy(
            items = emptyList(),
            isLoading = true,
            error = null
        )
    }

    private fun LiveEventsCalendarState.reduceError(action: EventsState.EventsError): LiveEventsCalendarState {
        return copy(
            items = emptyList(),
            isLoading = false,
            error = action.error
        )
    }
}
