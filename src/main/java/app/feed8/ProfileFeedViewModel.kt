/*
 * Supplies a user's profile-path feed: pages of that user's replies sized by the profile config,
 * and feed ids tagged FeedPath.Profile. It takes no ad repository, and its ad fetch returns null
 * without doing any work.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.errors.ApiException as RequestException
import app.feed7.UserRepliesApi
import app.feeditem.FeedItemSource
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state2.FeedConfigState as PlacementConfig
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ProfileFeedViewModel(
    store: Store<MainState>,
    query: FeedSelectors,
    scope: CoroutineScope,
    context: CoroutineContext,
    override val feedRepository: UserRepliesApi,
    feedItemRepository: FeedItemSource,
) : AbstractFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository) {

    /**
     * Declares RequestException for Java callers of this suspend override.
     */
    @Throws(RequestException::class)
    override suspend fun fetchFeedPage(feedId: FeedsStateId, lastId: String?): SearchMap {
        val config: PlacementConfig = query.appConfig.getFeedConfigFor(FeedPath.Profile)

        // Pages the same way as the home feed but reads the profile config's frequency. For
        // example, a profile frequency of 20 requests 20 replies per page, with lastId as the
        // cursor.
        return feedRepository.fetchUserReplies(
            userId = feedId.identifier,
            pageSize = config.frequency,
            paginationId = lastId,
        )
    }

    override fun createFeedId(forIdentifier: String): FeedsStateId {
        return FeedsStateId(
            identifier = forIdentifier,
            type = FeedPath.Profile,
        )
    }

    // Profile feeds never show ads
    override suspend fun fetchFeedAd(feedId: FeedsStateId): FeedItem? = null
}
