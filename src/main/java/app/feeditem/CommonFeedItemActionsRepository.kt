/*
 * Carries out a user's actions on a feed item by calling one use case or API per action, then
 * updating local stores where the action changes what the app shows. Deleting drops the item from
 * the feed cache after the server call. Rejamming builds the new item locally, adds it to the
 * user's home feed when the server flags it new, and stores a per-user rejam time. A separate
 * counter store keeps the POTD vote count.
 */
package app.feeditem

import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.copy.empty
import app.copy.withReadTimestamp
import app.copy.withRejam
import app.copy.withRejamState
import app.copy.withUser
import app.feed.post.RejamUseCase
import app.feed2.FeedStore
import app.report.ReportUseCase
import app.state2.FeedPath
import app.state2.FeedsStateId
import feeditem.DeleteFeedItemUseCase
import feeditem.LikeFeedItemUseCase
import potd.CounterStore
import app.storage2.Store2 as RejamTimeStore
import vote.VoteFeedItemApi

class CommonFeedItemActionsRepository(
    private val reportFeedItemApi: ReportUseCase,
    private val deleteFeedItemApi: DeleteFeedItemUseCase,
    private val likeFeedItemApi: LikeFeedItemUseCase,
    private val voteFeedItemApi: VoteFeedItemApi,
    private val rejamApi: RejamUseCase,
    private val feedCache: FeedStore,
    private val rejamTimeCache: RejamTimeStore,
    private val potdVoteCountCache: CounterStore
) : FeedItemActions {

    override suspend fun voteFeedItem(feedItemId: String, userId: String, value: Boolean) {
        voteFeedItemApi.execute(VoteFeedItemApi.VoteFeedItemInput(feedItemId, userId, value))
    }

    override suspend fun reportFeedItem(feedItemId: String, userId: String, timestamp: String) {
        reportFeedItemApi.execute(ReportUseCase.Input(userId, feedItemId))
    }

    override suspend fun deleteFeedItem(feedItemId: String, userId: String) {
        deleteFeedItemApi.execute(DeleteFeedItemUseCase.Input(userId, feedItemId))
        // Removal runs only after the delete call returns; if that call throws, the cached item
        // stays.
        feedCache.remove(feedItemId)
    }

    override suspend fun likeFeedItem(feedItemId: String, userId: String, value: Boolean) {
        likeFeedItemApi.execute(LikeFeedItemUseCase.Input(feedItemId, userId, value))
    }

    override suspend fun rejam(
        userId: String,
        user: User2?,
        feedItemId: String,
        feedItem: FeedItem,
        text: String?,
        timestamp: Long
    ): FeedItem {
        val res = rejamApi.execute(RejamUseCase.Input(userId, feedItemId, text))
        // The parent copy is marked as rejammed with its count raised by one, so a count of 4
        // becomes 5, without reloading it from the server.
        val parent = feedItem.withRejamState(true, feedItem.rejamCount + 1)
        val rejamItem = res.feedItem.withUser(user).withRejam(parent)
        // A result the server does not flag as new is still returned but is not cached in the home
        // feed.
        if (res.isNew) {
            feedCache.put(FeedsStateId(userId, FeedPath.Home), rejamItem)
        }
        // Guest and blocked users get no rejam time written, so getRejamTime has no new entry for
        // them.
        if (user != null && !user.isGuest && !user.isBlocked) {
            val map = (rejamTimeCache.load() ?: empty()).withReadTimestamp(
                user.id,
                timestamp
            )
            rejamTimeCache.write(map)
        }
        return rejamItem
    }

    /**
     * A missing count is taken as 0, so the first call writes 1.
     */
    override fun incrementPotdVoteCount() {
        val votes = potdVoteCountCache.load() ?: 0
        potdVoteCountCache.write(votes + 1)
    }

    override fun getRejamTime(user: User2?): Long {
        return user?.let { rejamTimeCache.load()?.map?.get(it.id) } ?: 0L
    }

    override fun hasPotdVotes(): Boolean {
        return (potdVoteCountCache.load() ?: 0) > 0
    }
}
