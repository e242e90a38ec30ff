/*
 * Supplies a group's feed on the community path. Page size and ad placement come from the group's
 * own settings and fall back to the community config. fetchFeedPage, fetchFeedAd and createFeedId
 * override the base class. refreshGroupFeed and setLastViewedId turn user actions into store
 * dispatches. hybridFeedFlag is read again on every page fetch and refresh, so a change in its
 * value takes effect on the next call.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.feed7.GroupFeedApi
import app.feeditem.FeedItemSource
import app.eltatra.AdRepository
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.GroupAction.GroupEvent
import app.state3.GroupAction.SelectionAction
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.DelegatingLogger

class GroupFeedViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    override val feedRepository: GroupFeedApi,
    feedItemRepository: FeedItemSource,
    private val adsRepository: AdRepository,
    private val hybridFeedFlag: () -> Boolean,
) : AbstractFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository) {

    override suspend fun fetchFeedPage(feedId: FeedsStateId, lastId: String?): SearchMap {
        val config = query.appConfig.getFeedConfigFor(FeedPath.Community)
        val group = query.findItemById(feedId.identifier)?.group
        // Read for this feed id and forwarded unchanged to the repository.
        val lastEngagementId = query.getFeedLastEngagementId(feedId)
        // The group's own setting wins over the community placement default
        val groupId = group?.frequency ?: config.frequency

        // The frequency chosen above is what goes out as limit. For example, a group frequency of
        // 5 overrides a config frequency of 10, and if no group is found for the id, 10 is sent.
        return feedRepository.fetchGroupFeed(
            groupId = feedId.identifier,
            limit = groupId,
            lastId = lastId,
            lastEngagementId = lastEngagementId,
            hybrid = hybridFeedFlag(),
        )
    }

    override suspend fun fetchFeedAd(feedId: FeedsStateId): FeedItem? {
        val config = query.appConfig.getFeedConfigFor(FeedPath.Community)
        val group = query.findItemById(feedId.identifier)?.group
        // If neither the group nor the config has a placement, no ad is requested. Any exception
        // from loadAd becomes null, so a failed ad load does not fail this call.
        val placementId = group?.placementId ?: config.placementId
        return placementId?.let {
            runCatching { adsRepository.loadAd(it) }.getOrNull()
        }
    }

    override fun createFeedId(forIdentifier: String): FeedsStateId {
        return FeedsStateId(
            identifier = forIdentifier,
            type = FeedPath.Community,
        )
    }

    fun refreshGroupFeed(groupId: String, groupCategory: String?) {
        store.dispatch(
            GroupEvent.GroupPressed(
                groupId = groupId,
                groupCategory = groupCategory,
                hybridFeed = hybridFeedFlag(),
            )
        )
    }

    fun setLastViewedId(
        groupId: String,
        feedItemId: String,
    ) {
        // Blank ids skip both the request and the dispatch.
        if (groupId.isBlank() || feedItemId.isBlank()) {
            return
        }
        scope.launch(context) {
            try {
                feedRepository.fetchGroupFeedItem(groupId, feedItemId)
                // Dispatched only after the fetch returns. If the fetch throws, the group is not
                // marked as seen and the failure is only logged.
                store.dispatch(SelectionAction.MarkAsSeen(groupId))
            } catch (e: Throwable) {
                DelegatingLogger.log("Failed to set last viewed id. ${e.message}")
            }
        }
    }
}
