package app.feed7

import app.alerts.model.SearchMap

interface UserPostsApi : BaseFeedRepository {
    /**
     * Paged by pageSize and paginationId; results come back as a SearchMap.
     */
    suspend fun fetchUserPosts(userId: String, pageSize: Int, paginationId: String?): SearchMap
}
