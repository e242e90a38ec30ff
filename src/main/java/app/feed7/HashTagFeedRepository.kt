/*
 * Declares fetching one hashtag feed page by page size and optional lastId.
 */
package app.feed7

import app.alerts.model.SearchMap

interface HashTagFeedRepository : BaseFeedRepository {
    suspend fun fetchHashTagFeed(
        hashTag: String,
        pageSize: Int,
        lastId: String?,
    ): SearchMap
}
