/*
 * Hashtag feed variant: the identifier is the hashtag, and pages come from the hashtag repository
 * sized by the HashTag feed config. Each page gets at most one ad from the configured placement.
 * Ad failures never fail the page load because they collapse to null.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.feed7.HashTagFeedRepository
import app.eltatra.AdRepository
import app.feeditem.FeedItemSource
import app.state2.FeedsStateId
import app.state2.MainState
import app.state2.FeedPath as PlacementType
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The [CommunityFeedViewModel] loads hashtag feeds and appends an ad item to each page.
 */
class CommunityFeedViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    scope: CoroutineScope,
    context: CoroutineContext,
    override val feedRepository: HashTagFeedRepository,
    feedItemRepository: FeedItemSource,
    private val adsRepository: AdRepository
) : AbstractFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository) {

    /**
     * Keys the feed by the hashtag with the HashTag placement type.
     */
    override fun createFeedId(forIdentifier: String): FeedsStateId {
        return FeedsStateId(forIdentifier, PlacementType.HashTag)
    }

    override suspend fun fetchFeedPage(feedId: FeedsStateId, lastId: String?): SearchMap {
        val config = query.appConfig.getFeedConfigFor(PlacementType.HashTag)
        return feedRepository.fetchHashTagFeed(
            hashTag = feedId.identifier,
            pageSize = config.frequency,
            lastId = lastId
        )
    }

    override suspend fun fetchFeedAd(feedId: FeedsStateId): FeedItem? {
        // No placement id configured means no ad is requested.
        val placementId = query.appConfig.getFeedConfigFor(PlacementType.HashTag).placementId ?: return null

        return try {
            adsRepository.loadAd(placementId)
        } catch (e: Throwable) {
            null
        }
    }
}
