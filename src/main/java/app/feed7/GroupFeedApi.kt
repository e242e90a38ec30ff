/*
 * Contract for fetching a group's feed page, cursor-paged by last ids, and single feed items.
 */
package app.feed7

import app.alerts.model.SearchMap

interface GroupFeedApi : BaseFeedRepository {
    suspend fun fetchGroupFeed(groupId: String, limit: Int, lastId: String?, lastEngagementId: String?, hybrid: Boolean): SearchMap
    suspend fun fetchGroupFeedItem(groupId: String, feedItemId: String)
}
