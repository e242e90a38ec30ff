/*
 * Keeps a map from event id to EvdaZoEventState and updates it in reply to analytics, feed, follow
 * and comment actions. Reset inserts or replaces one entry. Start, success and error change only
 * their own key and do nothing when that key is absent. Actions naming a feed item, a friend or an
 * event go through updateEvents, which rebuilds the whole map and changes every entry whose event
 * matches. Unmatched actions return the old map.
 */
package app.reducer

import app.alerts.model.Poll
import app.copy.withCommentCount
import app.copy.withFavoriteToggled
import app.copy.withFlag
import app.copy.withLikeDelta
import app.copy.withPostUser
import app.copy.withRejamState
import app.copy.withSecondaryValue
import app.state2.EvdaZoEventState
import app.state2.MainState
import app.state3.AnalyticsEvent
import app.state3.CommentAction
import app.state3.FeedEvent3
import app.state3.FollowEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class ItemMapReducer : Reducer<MainState, Map<String, EvdaZoEventState>> {
    /**
     * Replaces any existing entry for the id, so fields other than id and timestamp take their
     * constructor defaults and an old error or loaded event is dropped.
     */
    private fun addEntry(old: Map<String, EvdaZoEventState>, action: AnalyticsEvent.Reset) =
        old.plusEntry(action.eventId, EvdaZoEventState(
            eventId = action.eventId,
            timestamp = action.timestamp
        ))

    private fun markLoading(old: Map<String, EvdaZoEventState>, action: AnalyticsEvent.TimestampedEvent.Start) =
        old[action.eventId]?.run {
            copy(
                isLoading = true,
                timestamp = action.timestamp
            )
        }.let {
                // With no entry for the id the start is ignored and the same map is returned, so
                // an entry must first be made by Reset.
                if (it !== null) old.plusEntry(action.eventId, it) else old
            }

    private fun setDetailExpanded(old: Map<String, EvdaZoEventState>, action: AnalyticsEvent.ExpandableEvent) =
        old[action.eventId]?.run {
            // Only the ShowMoreTapped subtype expands, and every other ExpandableEvent collapses
            // the detail.
            copy(isDetailExpanded = action is AnalyticsEvent.ExpandableEvent.ShowMoreTapped)
        }.let {
                if (it !== null) old.plusEntry(action.eventId, it) else old
        }

    private fun applyRepostToggle(old: Map<String, EvdaZoEventState>, action: FeedEvent3.Repost.RepostToggle) =
        updateEvents(old) {
            // When the event has no feed item, the like delta is not applied and null is passed to
            // withSecondaryValue.
            if (it.feedItemId == action.feedItemId) it.withSecondaryValue(it.feedItem?.withLikeDelta(action.value))
            else it
        }

    private fun setError(old: Map<String, EvdaZoEventState>, action: AnalyticsEvent.TimestampedEvent.Error) =
        old[action.eventId]?.run {
            copy(
                isLoading = false,
                error = action.error, timestamp = action.timestamp
            )
        }.let {
                // As with Start, an error for an unknown id leaves the map unchanged.
                if (it !== null) old.plusEntry(action.eventId, it) else old
            }

    private fun setEvent(old: Map<String, EvdaZoEventState>, action: AnalyticsEvent.TimestampedEvent.Success) =
        old[action.eventId]?.run {
            // copy clears error, so an error from an earlier failure does not stay after
            // success.
            copy(isLoading = false, timestamp = action.timestamp, event = action.event, error = null)
        }.let {
                if (it !== null) old.plusEntry(action.eventId, it) else old
            }

    private fun setEventFlag(old: Map<String, EvdaZoEventState>, eventId: String, newValue: Boolean) =
        updateEvents(old) {
            // Matches on the event's own id rather than the map key, so every entry holding that
            // event changes.
            if (it.id == eventId) it.withFlag(newValue) else it
        }

    private fun incrementEntries(old: Map<String, EvdaZoEventState>, action: CommentAction.Submit.Add) =
        updateEvents(old) {
            if (it.feedItemId == action.feedItemId) {
                // A missing count is taken as zero, so a null commentCount becomes 1; with no feed
                // item the value is unused and null is passed on.
                val newValue = (it.feedItem?.commentCount ?: 0) + 1
                it.withSecondaryValue(it.feedItem?.let { feedItem -> feedItem.withCommentCount(newValue) })
            } else {
                it
            }
        }

    private fun decrementEntries(old: Map<String, EvdaZoEventState>, action: CommentAction.CommentTarget.Success) =
        updateEvents(old) {
            if (it.feedItemId == action.feedItemId) {
                val currentCount = it.feedItem?.commentCount ?: 0
                val newValue = currentCount - 1
                // Clamps at zero so a count never goes negative: 0 stays 0, and 3 becomes 2.
                val count = if (newValue >= 0) newValue else 0
                it.withSecondaryValue(it.feedItem?.let { feedItem -> feedItem.withCommentCount(count) })
            } else {
                it
            }
        }

    private fun setFriendFlag(old: Map<String, EvdaZoEventState>, friendId: String, newValue: Boolean) =
        updateEvents(old) {
            // Every entry whose event has this user id is changed, not just one.
            if (it.userId == friendId) it.withPostUser(it.user.withFavoriteToggled(newValue)) else it
        }

    private fun markRejammed(old: Map<String, EvdaZoEventState>, action: FeedEvent3.Count.CountAdd): Map<String, EvdaZoEventState> =
        updateEvents(old) {
            if (it.feedItemId == action.feedItemId) {
                // The new count comes from the action, not the stored item: an action count of 4
                // stores 5 and marks the item rejammed.
                it.withSecondaryValue(it.feedItem?.let { feedItem ->
                    feedItem.withRejamState(true, action.count + 1)
                })
            } else {
                it
            }
        }

    // Applies the transform to the event of every entry; entries without an event are kept as they are.
    private fun updateEvents(map: Map<String, EvdaZoEventState>, transform: (Poll) -> Poll): Map<String, EvdaZoEventState> {
        // A new LinkedHashMap is built on every call, keeping the input's iteration order, so the
        // result is a new map even when nothing matched.
        val result = LinkedHashMap<String, EvdaZoEventState>()
        for (entry in map.entries) {
            result[entry.key] = entry.value.event?.let { entry.value.copy(event = transform(it)) } ?: entry.value
        }
        return result
    }

    /**
     * Both follow branches pass the action's own newValue, so the flag that is set comes wholly
     * from the action.
     */
    override fun reduce(context: MainState): (old: Map<String, EvdaZoEventState>, action: Action) -> Map<String, EvdaZoEventState> = { old: Map<String, EvdaZoEventState>, action: Action ->
        when (action) {
            is AnalyticsEvent.Reset -> addEntry(old, action)
            is AnalyticsEvent.TimestampedEvent.Start -> markLoading(old, action)
            is AnalyticsEvent.TimestampedEvent.Success -> setEvent(old, action)
            is AnalyticsEvent.TimestampedEvent.Error -> setError(old, action)
            is AnalyticsEvent.EventIdEvent.Toggle -> setEventFlag(old, action.eventId, true)
            is AnalyticsEvent.EventIdEvent.Error -> setEventFlag(old, action.eventId, false)
            is FeedEvent3.Repost.RepostToggle -> applyRepostToggle(old, action)
            is FeedEvent3.Count.CountAdd -> markRejammed(old, action)
            is FollowEvent.FollowAction.PreFollow -> setFriendFlag(old, action.friendId, action.newValue)
            is FollowEvent.FollowAction.FollowError -> setFriendFlag(old, action.friendId, action.newValue)
            is CommentAction.Submit.Add -> incrementEntries(old, action)
            is CommentAction.CommentTarget.Success -> decrementEntries(old, action)
            is AnalyticsEvent.ExpandableEvent -> setDetailExpanded(old, action)
            else -> old
        }
    }
}
