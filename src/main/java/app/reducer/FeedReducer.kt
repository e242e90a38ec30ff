/*
 * Reduces app actions into a map of feed states keyed by FeedsStateId, with one FeedsState per
 * feed. reduce matches the action's type and hands the map to a private handler that returns a new
 * map. Some handlers touch a single feed by id, such as reset, load start, success and error, and
 * the pinned loads. Others walk every feed and update each item with a matching id or user in both
 * the items list and the pinned slot, often including the item nested under rejam. A feed's pin is
 * kept as two fields, pinnedFeedItemId and pinnedFeedItem, which handlers set separately, so the
 * id can be known before the item is.
 */
package app.reducer

import app.alerts.model.FeedItem
import app.copy.withActive
import app.copy.withCommentCount
import app.copy.withCoverImage
import app.copy.withFollowToggled
import app.copy.withLikeDelta
import app.copy.withRejam
import app.copy.withRejamState
import app.copy.withScore
import app.copy.withUser
import app.state2.FeedPath
import app.state2.FeedsState
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.CommentAction
import app.state3.FeedEvent2
import app.state3.FeedEvent3
import app.state3.FollowEvent
import app.state3.GroupState
import app.state3.ItemLoadSuccess
import app.state3.PinnedLoadStart
import app.state3.ProfileEvent
import app.util.plusEntry
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import redux.Action
import redux.Reducer

/**
 * The MainState passed to reduce is read only by the LoadSuccess branch, to mark items of the
 * logged-in user.
 */
class FeedReducer : Reducer<MainState, Map<FeedsStateId, FeedsState>> {
    /**
     * Branches are tested top to bottom and the first matching type wins. Any action that matches
     * none returns the old map unchanged.
     */
    override fun reduce(context: MainState): (old: Map<FeedsStateId, FeedsState>, action: Action) -> Map<FeedsStateId, FeedsState>  = { old, action ->
        when {
            action is FeedEvent2.FeedReset -> resetFeed(old, action)
            action is FeedEvent2.LoadEvent.LoadStart -> markFeedFlag(old, action)
            // The order reducer is built on each LoadSuccess, so it sees the context given to this
            // reduce call.
            action is FeedEvent2.LoadEvent.LoadSuccess -> createOrderReducer(context).invoke(old, action)
            action is FeedEvent2.LoadEvent.LoadError -> setError(old, action)
            action is PinnedLoadStart -> setPinnedFeedItemId(old, action)
            action is ItemLoadSuccess -> setPinnedFeedItem(old, action)
            action is FeedEvent3.LoadState.Success -> replaceItemById(old, action)
            action is FeedEvent3.Repost.RepostToggle -> applyRepostToggleToAllFeeds(old, action)
            action is FeedEvent3.Like.LikeToggle -> applyLikeToggleToAllFeeds(old, action)
            action is FeedEvent3.Count.CountAdd -> markRejammed(old, action)
            action is CommentAction.Submit.Add -> incrementCommentCounts(old, action)
            action is FeedEvent2.AddItem -> addItemToFeeds(old, action)
            action is CommentAction.CommentTarget.Success -> decrementCommentCounts(old, action)
            action is FeedEvent3.Remove.RemoveSuccess -> removeItemFromFeeds(old, action)
            action is ProfileEvent.ImageUpdate.ImageUpdateSuccess -> setCoverImage(old, action)
            action is FollowEvent.FollowAction.PreFollow -> applyPreFollow(old, action)
            action is FollowEvent.FollowAction.FollowError -> applyFollowError(old, action)
            // Only two fields of the action are passed, and the feed id may be null, which
            // removePinnedItem handles by returning old.
            action is GroupState.GroupActionState.UpdatePinnedItemAction -> removePinnedItem(old, action.feedsStateId, action.pinnedFeedItemId)

            else -> old
        }
    }

    private fun resetFeed(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent2.FeedReset,
    ): Map<FeedsStateId, FeedsState> {
        // Any existing state for this id is replaced by a fresh FeedsState with only isLoading
        // true, so its items, pin, error and cursor ids are dropped. Other feeds are kept.
        return old.plusEntry(action.id, FeedsState(id = action.id, isLoading = true))
    }

    private fun applyRepostToggleToAllFeeds(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent3.Repost.RepostToggle,
    ): Map<FeedsStateId, FeedsState> {
        // Every feed is visited because the same item can appear in several feeds at once.
        return old.mapValues { (_, feedState) ->
            applyRepostToggle(feedState, action)
        }
    }

    private fun setError(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent2.LoadEvent.LoadError,
    ): Map<FeedsStateId, FeedsState> {
        val id = action.id
        // An error for a feed id not yet in the map still creates an entry, so the error can be
        // shown.
        val feedState = old[id] ?: FeedsState(id = id)
        return old.plusEntry(id, feedState.copy(error = action.error, isLoading = false))
    }

    /*
    Moves the pinned item out of the feed's item list into the pinned slot
     */
    private fun removePinnedItem(
        old: Map<FeedsStateId, FeedsState>,
        feedsStateId: FeedsStateId?,
        pinnedFeedItemId: String?,
    ): Map<FeedsStateId, FeedsState> {
        // With no feed id there is nothing to pin into.
        if(feedsStateId == null) return old
        // An unknown feed is not created here, unlike setError and the pinned-load handlers.
        val oldState = old[feedsStateId] ?: return old
        val pinnedFeedItem = oldState.items.find { it.id == pinnedFeedItemId }
        val newItems = oldState.items.filter { it.id != pinnedFeedItemId }
        // If no item has the id, items stay the same while pinnedFeedItem becomes null and
        // pinnedFeedItemId is still set. If several items share the id, find takes the first and
        // filter drops them all.
        return old.plusEntry(feedsStateId, oldState.copy(items = newItems, pinnedFeedItemId = pinnedFeedItemId, pinnedFeedItem = pinnedFeedItem))
    }

    private fun replaceItemById(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent3.LoadState.Success,
    ): Map<FeedsStateId, FeedsState> {
        // Each list entry with the id is replaced in every feed. The pinned slot is matched by
        // pinnedFeedItemId, not by the stored item, so it is filled even when pinnedFeedItem was
        // still null. Items nested under rejam are not checked.
        return old.mapValues { (_, oldState) ->
            oldState.copy(
                items = oldState.items.map { if (it.id == action.feedItemId) action.feedItem else it },
                pinnedFeedItem = if (oldState.pinnedFeedItemId == action.feedItemId) action.feedItem else oldState.pinnedFeedItem
            )
        }
    }

    private fun markFeedFlag(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent2.LoadEvent.LoadStart,
    ): Map<FeedsStateId, FeedsState> {
        val id = action.id
        // An existing feed is returned as it is, so its isLoading is not set here; only a newly
        // created feed starts with isLoading true.
        val feedState = old[id] ?: FeedsState(id = action.id, isLoading = true)
        return old.plusEntry(id, feedState)
    }

    /*
    Sets Pinned FeedItem Id to FeedState
     */
    private fun setPinnedFeedItemId(
        old: Map<FeedsStateId, FeedsState>,
        action: PinnedLoadStart,
    ): Map<FeedsStateId, FeedsState> {
        val id = action.id
        // A missing feed is created so the pin id can be recorded before the item loads.
        val feedState = old[id] ?: FeedsState(id = action.id)
        return old.plusEntry(id, feedState.copy(
            pinnedFeedItemId = action.pinnedFeedItemId
        ))
    }

    private fun setPinnedFeedItem(
        old: Map<FeedsStateId, FeedsState>,
        action: ItemLoadSuccess,
    ): Map<FeedsStateId, FeedsState> {
        val id = action.id
        val feedState = old[id] ?: FeedsState(id = action.id)
        // The stored id is taken from the loaded item itself, so it replaces whatever id
        // PinnedLoadStart set.
        return old.plusEntry(id, feedState.copy(
            pinnedFeedItemId = action.feedItem.id,
            pinnedFeedItem = action.feedItem
        ))
    }

    private fun applyFollowError(
        old: Map<FeedsStateId, FeedsState>,
        action: FollowEvent.FollowAction.FollowError,
    ): Map<FeedsStateId, FeedsState> {
        // Items whose userId equals friendId get their user passed through
        // withFollowToggled(newValue); a null user is passed to withUser as null. The fallback to
        // item means every item is kept, so the list length never changes.
        return old.mapValues { (_, value) ->
            val items = value.items.mapNotNull { item ->
                val result: FeedItem? = item
                    .takeIf { it.userId == action.friendId }
                    ?.let {
                        it.withUser(it.user?.withFollowToggled(action.newValue))
                    }
                    ?: item
                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.userId == action.friendId }?.let {
                it.withUser(it.user?.withFollowToggled(action.newValue))
            } ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun applyPreFollow(
        old: Map<FeedsStateId, FeedsState>,
        action: FollowEvent.FollowAction.PreFollow,
    ): Map<FeedsStateId, FeedsState> {
        // Same matching and update as applyFollowError; both write action.newValue to the matching
        // users.
        return old.mapValues { (_, value) ->
            val items = value.items.mapNotNull { item ->
                val result: FeedItem? = item
                    .takeIf { it.userId == action.friendId }
                    ?.let {
                        it.withUser(it.user?.withFollowToggled(action.newValue))
                    }
                    ?: item
                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.userId == action.friendId }?.let {
                it.withUser(it.user?.withFollowToggled(action.newValue))
            } ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun applyLikeToggleToAllFeeds(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent3.Like.LikeToggle,
    ): Map<FeedsStateId, FeedsState> {
        return old.mapValues { (_, feedState) ->
            applyLikeToggle(feedState, action)
        }
    }

    private fun markRejammed(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent3.Count.CountAdd,
    ): Map<FeedsStateId, FeedsState> {
        // Only items whose own id matches are updated, not items nested under rejam.
        return old.mapValues { (_, value) ->
            val items = value.items.mapNotNull { item ->
                val result: FeedItem? = item.takeIf { it.id == action.feedItemId }?.let {
                    // The stored count is one above the action's: for count 4 the item gets
                    // withRejamState(true, 5).
                    it.withRejamState(true, action.count + 1)
                } ?: item
                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.id == action.feedItemId }?.withRejamState(
                true,
                action.count + 1,
            ) ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun applyRepostToggle(
        old: FeedsState,
        action: FeedEvent3.Repost.RepostToggle,
    ): FeedsState {
        // The item's own id is checked first and that item gets withLikeDelta(value); only if it
        // fails is the nested rejam's id checked, updating the rejam alone. An item that matches
        // on both is updated only at the top level.
        val items = old.items.mapNotNull { item ->
            val result: FeedItem? = item
                .takeIf { it.id == action.feedItemId }
                ?.let { it.withLikeDelta(action.value) }
                ?: item
                    .takeIf { it?.rejam?.id == action.feedItemId }
                    ?.withRejam(item.rejam?.withLikeDelta(action.value))
                ?: item
            result
        }
        // The pinned slot follows the same two-step match as the list, so a pinned copy stays in
        // step with feed copies.
        val pinnedFeedItem = old.pinnedFeedItem
            ?.takeIf { it.id == action.feedItemId }
            ?.withLikeDelta(action.value)
            ?: old.pinnedFeedItem
                ?.takeIf { it.rejam?.id == action.feedItemId }
                ?.withRejam(old.pinnedFeedItem?.rejam?.withLikeDelta(action.value))
            ?: old.pinnedFeedItem
        return old.copy(items = items, pinnedFeedItem = pinnedFeedItem)
    }

    /**
     * action.value goes to withScore as given; no delta is worked out here.
     */
    private fun applyLikeToggle(
        old: FeedsState,
        action: FeedEvent3.Like.LikeToggle,
    ): FeedsState {
        // This follows the same matching order as applyRepostToggle: the item itself first, then
        // its nested rejam.
        val items = old.items.mapNotNull { item ->
            val result: FeedItem? = item
                .takeIf { it.id == action.feedItemId }
                ?.let { it.withScore(action.value) }
                ?: item.takeIf { it?.rejam?.id == action.feedItemId }
                ?.withRejam(item.rejam?.withScore(action.value))
                ?: item
            result
        }
        val pinnedFeedItem = old.pinnedFeedItem
            ?.takeIf { it.id == action.feedItemId }
            ?.withScore(action.value)
            ?: old.pinnedFeedItem
                ?.takeIf { it.rejam?.id == action.feedItemId }
                ?.withRejam(old.pinnedFeedItem?.rejam?.withScore(action.value))
            ?: old.pinnedFeedItem
        return old.copy(items = items, pinnedFeedItem = pinnedFeedItem)
    }

    private fun incrementCommentCounts(
        old: Map<FeedsStateId, FeedsState>,
        action: CommentAction.Submit.Add,
    ): Map<FeedsStateId, FeedsState> {
        return old.mapValues { (_, value) ->
            val items = value.items.mapNotNull { item ->
                val result: FeedItem? = item.takeIf { it.id == action.feedItemId }?.let {
                    // A direct match adds one, for example 2 comments become 3.
                    it.withCommentCount(it.commentCount + 1)
                } ?: item.takeIf { item.rejam?.id == action.feedItemId }?.let {
                    // A missing rejam count counts as 0, so the nested count becomes 1.
                    it.withRejam(item.rejam?.withCommentCount((item.rejam?.commentCount ?: 0) + 1))
                } ?: item

                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.id == action.feedItemId }?.let {
                it.withCommentCount(it.commentCount + 1)
            } ?: value.pinnedFeedItem?.takeIf { it.rejam?.id == action.feedItemId }?.let {
                it.withRejam(it.rejam?.withCommentCount((it.rejam?.commentCount ?: 0) + 1))
            } ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun addItemToFeeds(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent2.AddItem,
    ): Map<FeedsStateId, FeedsState> {
        val result: Map<FeedsStateId, FeedsState> = old.mapValues { (key, value) ->
            when {
                // A feed gets the item if its id equals action.id, or if it is a Profile feed
                // whose identifier equals the item's userId, so a profile feed that is shown shows
                // it too.
                value.id == action.id || (key.type == FeedPath.Profile && key.identifier == action.item.userId) -> {
                    val withNewItemsInFront = listOf(action.item).plus(value.items)
                    val deduplicated =
                        withNewItemsInFront.distinctBy { it.id }
                    value.copy(items = deduplicated)
                }
                else -> value
            }
        }
        return result
    }

    private fun setCoverImage(
        old: Map<FeedsStateId, FeedsState>,
        action: ProfileEvent.ImageUpdate.ImageUpdateSuccess,
    ): Map<FeedsStateId, FeedsState> {
        // Matching is by item userId; the key is not used. Nested rejam users are not updated.
        return old.mapValues { (key, value) ->
            val items = value.items.mapNotNull { item ->
                val result: FeedItem? = item.takeIf { it.userId == action.userId }?.let {
                    it.withUser(it.user?.withCoverImage(action.image))
                } ?: item
                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.userId == action.userId }?.let {
                it.withUser(it.user?.withCoverImage(action.image))
            } ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun decrementCommentCounts(
        old: Map<FeedsStateId, FeedsState>,
        action: CommentAction.CommentTarget.Success,
    ): Map<FeedsStateId, FeedsState> {
        return old.mapValues { (_, value) ->
            val items = value.items.mapNotNull { item ->
                val result = item.takeIf { it.id == action.feedItemId }?.let {
                    val newValue = it.commentCount
                        .minus(1)
                        .let {
                            // The count is clamped at zero: 3 becomes 2, and 0 becomes -1 and then
                            // 0.
                            if(it >= 0) it else 0
                        }

                    it.withCommentCount(newValue)
                } ?: item.takeIf { item.rejam?.id == action.feedItemId }?.let {
                    // A rejam with no count is treated as 0, so after the clamp it stays 0.
                    val newValue = (item.rejam?.commentCount ?: 0).minus(1).let { if(it >= 0) it else 0 }
                    it.withRejam(item.rejam?.withCommentCount(newValue))
                } ?: item

                result
            }
            val pinnedFeedItem = value.pinnedFeedItem?.takeIf { it.id == action.feedItemId }?.let { pinned ->
                val newValue = pinned.commentCount
                    .minus(1)
                    .let {
                        if (it >= 0) it else 0
                    }
                pinned.withCommentCount(newValue)
            } ?: value.pinnedFeedItem?.takeIf { it.rejam?.id == action.feedItemId }?.let { pinned ->
                val newValue = (pinned.rejam?.commentCount ?: 0)
                    .minus(1)
                    .let {
                        if (it >= 0) it else 0
                    }
                pinned.withRejam(pinned.rejam?.withCommentCount(newValue))
            } ?: value.pinnedFeedItem
            value.copy(items = items, pinnedFeedItem = pinnedFeedItem)
        }
    }

    private fun removeItemFromFeeds(
        old: Map<FeedsStateId, FeedsState>,
        action: FeedEvent3.Remove.RemoveSuccess,
    ): Map<FeedsStateId, FeedsState> {
        // The item is dropped from every feed's list. The pin is cleared only when
        // pinnedFeedItemId matches; otherwise pinnedFeedItem is kept, since its test uses the
        // stored id rather than the item's own id.
        return old.mapValues { (_, value) ->
            val items = value.items.filter { it.id != action.feedItemId }
            value.copy(
                items = items,
                pinnedFeedItemId = value.pinnedFeedItemId.takeIf { it != action.feedItemId },
                pinnedFeedItem = value.pinnedFeedItem.takeIf { value.pinnedFeedItemId != action.feedItemId },
            )
        }
    }

    /**
     * Appends the loaded page after existing items and removes duplicates by the pair of id and
     * feedAd creationTime. Items sharing an id but with different ad times are all kept, and
     * earlier copies win, so existing items keep their place. lastId is the id of the last
     * non-Engagement item and lastEngagementId the id of the last Engagement item; each is null
     * when no such item exists. For example [A normal, B Engagement, C normal] gives lastId C and
     * lastEngagementId B. isLoading is cleared, but error is left as it was.
     */
    private fun createOrderReducer(
        state: MainState,
    ): (old: Map<FeedsStateId, FeedsState>, action: FeedEvent2.LoadEvent.LoadSuccess) -> Map<FeedsStateId, FeedsState> =  { old, action ->
        val id = action.id
        val feedState = old[id] ?: FeedsState(id = action.id)
        val itemsToAdd = action.feed.items
        val items = feedState.items.plus(itemsToAdd)

        val deduplicated = items.distinctBy { it.id to it.feedAd?.creationTime }

        val lastId = deduplicated.findLast { it.feedItemOrderType != FeedItemOrderType.Engagement }?.id
        val lastEngagementId = deduplicated.findLast { it.feedItemOrderType == FeedItemOrderType.Engagement }?.id

        val deduplicatedUser = deduplicated.map {
            // The comparison runs for every item on each page load, so the flag is reworked
            // against the current logged user each time.
            val isActive = state.sessionState.loggedUser?.id == it.userId

            // Items with no user get withUser(null); the flag is applied through withActive only
            // when a user exists.
            it.withUser(it.user?.withActive(isActive))
        }

        old.plusEntry(id, feedState.copy(
            items = deduplicatedUser,
            isLoading = false,
            lastId = lastId,
            lastEngagementId = lastEngagementId,
        ))
    }
}
