package app.feed7

import app.alerts.model.SearchMap

interface HashTagFeedRepository : BaseFeedRepository {
    /**
     * Implementations also inherit the SecretCodeParser contract through BaseFeedRepository.
     */
    suspend fun fetchHashTagFeed(
        tag: String,
        limit: Int,
        lastId: String,
    ): SearchMap
}
