/*
 * Keeps a map of feed item states and rewrites entries in response to feed load, like, repost,
 * rejam count, follow and comment actions. Most handlers look up one entry by id and use plusEntry
 * to return a map with that entry replaced. When no entry exists, they return the old map
 * unchanged. The comment and follow handlers instead scan every entry, because the item they
 * change may sit inside a repost or belong to any user. Actions not listed fall through and return
 * the same map.
 */
package app.reducer

import app.copy.withCommentCount
import app.copy.withFavoriteToggled
import app.copy.withLikeDelta
import app.copy.withRejam
import app.copy.withRejamState
import app.copy.withScore
import app.copy.withUser
import app.state2.FeedItemState
import app.state2.MainState
import app.state3.CommentAction
import app.state3.FeedEvent3
import app.state3.FollowEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class PageTreeReducer : Reducer<MainState, Map<String, FeedItemState>> {
    override fun reduce(context: MainState): (Map<String, FeedItemState>, Action) -> Map<String, FeedItemState> =
            { old, action ->
                when (action) {
                    is FeedEvent3.Reset -> replaceEntry(old, action)
                    is FeedEvent3.LoadState.Start -> markLoading(old, action)
                    is FeedEvent3.LoadState.Success -> markLoaded(old, action)
                    is FeedEvent3.LoadState.Error -> setError(old, action)
                    is FeedEvent3.Repost.RepostToggle -> applyRepostToggle(old, action)
                    is FeedEvent3.Like.LikeToggle -> applyLikeToggle(old, action)
                    is FeedEvent3.Count.CountAdd -> markRejammed(old, action)

                    is FollowEvent.FollowAction.PreFollow -> setFriendFlag(old, action)
                    is CommentAction.Submit.Add -> incrementCommentCount(old, action)

                    is CommentAction.CommentTarget.Success -> decrementCommentCount(old, action)
                    else -> old
                }
            }

    // Bumps the comment count on the matching item or on the item it reposts; the other entries are kept
    private fun incrementCommentCount(old: Map<String, FeedItemState>, action: CommentAction.Submit.Add):
            Map<String, FeedItemState> =
            mutableMapOf<String, FeedItemState>().apply {
                // Copying first means entries that match neither check come through untouched; the
                // later put calls overwrite only the matched keys.
                putAll(old)
                old.entries.forEach {
                    val rejam = it.value.feedItem
                    if (rejam?.id == action.feedItemId) {
                        // A direct match is stored under action.feedItemId rather than the entry's
                        // key, so a count of 4 becomes 5 on that item.
                        put(action.feedItemId,
                                it.value.copy(feedItem = rejam.withCommentCount(rejam.commentCount + 1)))

                    }
                    // For a repost, the stored count comes from the inner item, and a missing
                    // inner count starts from 0; the repost's entry keeps its own key.
                    if (rejam?.rejam?.id == action.feedItemId) {
                        var count = rejam.rejam?.commentCount ?: 0
                        put(it.key,
                                it.value.copy(feedItem = rejam.withRejam(rejam?.rejam?.withCommentCount(count + 1))))
                    }
                }
            }

    /**
     * This mirrors incrementCommentCount with a decrement. Nothing stops the count from going below zero.
     */
    private fun decrementCommentCount(old: Map<String, FeedItemState>, action:
    CommentAction.CommentTarget.Success):
            Map<String, FeedItemState> =
            mutableMapOf<String, FeedItemState>().apply {
                putAll(old)
                old.entries.forEach {
                    val rejam = it.value.feedItem
                    if (rejam?.id == action.feedItemId) {
                        put(action.feedItemId,
                                it.value.copy(feedItem = rejam.withCommentCount(rejam.commentCount - 1)))

                    }
                    // The inner item follows the same rule as in incrementCommentCount: a missing
                    // inner count is read as 0, so here it becomes -1.
                    if (rejam?.rejam?.id == action.feedItemId) {
                        var count = rejam.rejam?.commentCount ?: 0
                        put(it.key,
                                it.value.copy(feedItem = rejam.withRejam(rejam?.rejam?.withCommentCount(count - 1))))
                    }
                }
            }

    /**
     * Rebuilds the map from its values, keying each entry by its own feedItemId. For every item
     * whose userId equals friendId, it sets the author's favorite flag to newValue; items by other
     * users, or with no feed item, are copied as they are.
     */
    private fun setFriendFlag(old: Map<String, FeedItemState>, action: FollowEvent.FollowAction.PreFollow) = mutableMapOf<String, FeedItemState>().apply {
        old.values.forEach {
            val rejam = it.feedItem
            if (rejam?.userId == action.friendId) {
                this[it.feedItemId] = it.copy(feedItem = rejam?.withUser(rejam?.user?.withFavoriteToggled(action.newValue)))
            } else
                this[it.feedItemId] = it
        }
    }

    /**
     * Only an entry already present is updated, and an unknown id leaves the map as it was. The
     * stored feed item is kept; only the flags, timestamp and error change.
     */
    private fun setError(old: Map<String, FeedItemState>, action: FeedEvent3.LoadState.Error) =
            old[action.feedItemId]?.copy(isLoading = false, hasLoaded = false, timestamp = action.timestamp,
                    error = action.error)?.let { old.plusEntry(action.feedItemId, it) } ?: old


    private fun markLoading(old: Map<String, FeedItemState>, action: FeedEvent3.LoadState.Start) =
            old[action.feedItemId]?.copy(isLoading = true, hasLoaded = false, timestamp = action.timestamp)
                    ?.let { old.plusEntry(action.feedItemId, it) } ?: old


    /**
     * Replaces the stored feed item with the loaded one and records the load time; as with the
     * other load steps, an id with no entry is ignored.
     */
    private fun markLoaded(old: Map<String, FeedItemState>, action: FeedEvent3.LoadState.Success) =
            old[action.feedItemId]?.copy(isLoading = false, hasLoaded = true, timestamp = action.timestamp,
                    feedItem = action.feedItem)
                    ?.let { old.plusEntry(action.feedItemId, it) } ?: old


    /**
     * Marks the item as rejammed with a count one above the action's, so a count of 3 stores 4.
     * The let runs on a possibly null item, so the check below guards against both a missing entry
     * and a missing feed item.
     */
    private fun markRejammed(old: Map<String, FeedItemState>, action: FeedEvent3.Count.CountAdd) =
            old[action.feedItemId]?.feedItem?.withRejamState(true, action.count + 1).let {
                if (old[action.feedItemId] != null && it != null)
                    old.plusEntry(action.feedItemId, old[action.feedItemId]?.copy(feedItem = it)!!)
                else old
            }

    /**
     * Unlike the load steps, a reset always writes: it creates the entry if absent and discards
     * any earlier feed item, error and flags.
     */
    private fun replaceEntry(old: Map<String, FeedItemState>, action: FeedEvent3.Reset): Map<String, FeedItemState> {
        return old.plusEntry(action.feedItemId, FeedItemState(feedItemId = action.feedItemId, timestamp = action.timestamp))
    }

    // Uses the entry under rejamId (a rejam's post screen), falling back to the one under feedItemId
    private fun applyRepostToggle(old: Map<String, FeedItemState>, action: FeedEvent3.Repost.RepostToggle): Map<String, FeedItemState> {
        // The same rejamId-then-feedItemId lookup is repeated below. For example, with rejamId r1
        // absent and feedItemId f1 present, the f1 item is changed and written back under f1.
        val rejam = (old[action.rejamId] ?: old[action.feedItemId])?.feedItem
        val newRejam = rejam?.withLikeDelta(action.value)
        // The write key is the key the entry was found under, as the entry is looked up there
        // first.
        return if ((old[action.rejamId] ?: old[action.feedItemId]) != null && newRejam != null) {
            val it = (old[action.rejamId] ?: old[action.feedItemId])?.copy(feedItem = newRejam)
            if (action.rejamId != null && old[action.rejamId] != null) {
                old.plusEntry(action.rejamId, it!!)
            } else
                old.plusEntry(action.feedItemId, it!!)
        } else
            old
    }

    /**
     * Applies the action's value through withScore to the item under feedItemId only; other
     * entries holding that item as a repost are left unchanged.
     */
    private fun applyLikeToggle(old: Map<String, FeedItemState>, action: FeedEvent3.Like.LikeToggle) =
            old[action.feedItemId]?.feedItem?.withScore(action.value).let {
                if (old[action.feedItemId] != null && it != null)
                    old.plusEntry(action.feedItemId, old[action.feedItemId]?.copy(feedItem = it)!!)
                else old
            }
}
