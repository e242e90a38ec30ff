/*
 * Loads one feed item by id, trying the server first and falling back to the feed cache. A failed
 * server call becomes null through runCatching, and the result goes through applySecretCode from
 * SecretCodeParser before the fallback check. If neither source gives an item, checkNotNull throws
 * IllegalStateException.
 */
package app.feeditem

import app.alerts.model.FeedItem
import app.feed2.FeedStore
import app.feed7.CachedFeedRepository
import app.user.api.AnyInputApi
import feeditem.GetFeedItemByIdUseCase
import settings.FileSettings

class FeedItemRepository(
    private val getFeedItemApi: GetFeedItemByIdUseCase,
    private val getRecommendationsApi: AnyInputApi,
    override val feedCache: FeedStore,
    override val secretFontsLoader: FileSettings,
    override val secretColoursLoader: FileSettings
) : FeedItemSource,
    CachedFeedRepository {

    override suspend fun getFeedItem(id: String): FeedItem {
        var feedItem = runCatching {
            getFeedItemApi.execute(GetFeedItemByIdUseCase.GetFeedItemByIdInput(id))
        }.getOrNull().let { applySecretCode(it) }
        // The cached item is read in any case and used when the API call gave nothing.
        val cachedFeedItem = feedCache.get(id)
        if (feedItem == null) {
            feedItem = cachedFeedItem
        }
        return checkNotNull(feedItem) { "FeedItem couldn't be loaded" }
    }
}
