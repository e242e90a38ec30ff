package app.feed7

import app.alerts.model.SearchMap

interface UserRepliesApi : BaseFeedRepository {
    /**
     * Paged by pageSize and paginationId; results come back as a SearchMap.
     */
    suspend fun fetchUserReplies(userId: String, pageSize: Int, paginationId: String?): SearchMap
}
