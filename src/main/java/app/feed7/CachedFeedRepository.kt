/*
 * Merges a freshly fetched page of feed items with cached items for the same feed id and prunes
 * the cache; implementers supply feedCache, and toFeedResult is the single entry point.
 */
package app.feed7

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.model.User2
import app.feed2.FeedStore
import app.secretcode.SecretCodeParser
import app.state2.FeedsStateId

interface CachedFeedRepository : SecretCodeParser {

    val feedCache: FeedStore

    fun toFeedResult(
        remoteItems: List<FeedItem>,
        id: FeedsStateId,
        sort: Boolean,
    ): SearchMap {
        // The cutoff is the oldest remote createdAt, e.g. remote items at 100 and 200 give 100; an
        // empty page gives 0L, so every cached item passes.
        val oldestLocalItemCreatedAt = remoteItems.minByOrNull { it.createdAt }?.createdAt ?: 0L
        val allCacheItems = feedCache.getAll(id)
        val cacheItems = allCacheItems.filter {
            it.createdAt >= oldestLocalItemCreatedAt
        }
        // Remote items come first, so distinctBy keeps the remote copy on an id clash.
        val combinedItems = (remoteItems + cacheItems).distinctBy { it.id }.let { combined ->
            if (sort) combined.sortedByDescending { it.createdAt } else combined
        }.map {
            applySecretCode(it) ?: it
        }

        val remoteItemsMap = remoteItems.associateBy { it.id }
        // Cached items that the server has now returned are dropped from the cache.
        allCacheItems.forEach {
            if (remoteItemsMap.containsKey(it.id)) feedCache.remove(it.id)
        }

        return object : SearchMap {
            override val feedItems = combinedItems
            override val userDetails: Map<String, User2> = emptyMap()
        }
    }
}
