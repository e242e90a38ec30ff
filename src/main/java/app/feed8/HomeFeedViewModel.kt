/*
 * Supplies a user's home-path feed: pages of that user's posts sized by the home config, an
 * optional ad from the home placement, and feed ids tagged FeedPath.Home.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.errors.ApiException as RequestException
import app.feed7.UserPostsApi
import app.eltatra.AdRepository
import app.feeditem.FeedItemSource
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state2.FeedConfigState as PlacementConfig
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class HomeFeedViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    scope: CoroutineScope,
    context: CoroutineContext,
    override val feedRepository: UserPostsApi,
    feedItemRepository: FeedItemSource,
    private val adsRepository: AdRepository,
) : AbstractFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository) {

    /**
     * Declares RequestException for Java callers of this suspend override.
     */
    @Throws(RequestException::class)
    override suspend fun fetchFeedPage(feedId: FeedsStateId, lastId: String?): SearchMap {
        val config: PlacementConfig = query.appConfig.getFeedConfigFor(FeedPath.Home)

        // Page size is the home config's frequency, read fresh on each call. lastId is passed
        // through unchanged as the pagination cursor.
        return feedRepository.fetchUserPosts(
            userId = feedId.identifier,
            pageSize = config.frequency,
            paginationId = lastId,
        )
    }

    override suspend fun fetchFeedAd(feedId: FeedsStateId): FeedItem? {
        val placementId = query.appConfig.getFeedConfigFor(FeedPath.Home).placementId
        // Unlike the group feed, there is no per-item override here. A missing placement or a
        // failed load both yield null.
        return placementId?.let { runCatching { adsRepository.loadAd(it) }.getOrNull() }
    }

    override fun createFeedId(forIdentifier: String): FeedsStateId {
        return FeedsStateId(
            identifier = forIdentifier,
            type = FeedPath.Home,
        )
    }
}
