package app.alerts2

import app.alerts.model.Alert
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2
import app.alerts.model.UserItem
import app.alerts4.GetAlertsApi
import app.copy.withData
import app.copy.withUser
import app.copy.withValue
import app.user.api.GetFeedItemsByIdsApi
import app.user.api.GetUsersByIdsApi

class AlertsRepositoryImpl(
    private val getAlertsApi: GetAlertsApi,
    private val feedItemsByIdsApi: GetFeedItemsByIdsApi,
    private val usersByIdsApi: GetUsersByIdsApi,
) : AlertsRepository {
    private suspend fun getFeedItemsRequiredByAlerts(ids: List<String>): List<FeedItem> {
        // Skips the network call when no alert refers to a feed item.
        if (ids.isEmpty()) {
            return emptyList()
        }

        return feedItemsByIdsApi
            .execute(GetFeedItemsByIdsApi.Input(ids))
            .feedItems
    }

    private suspend fun getUsersRequiredByAlerts(ids: List<String>): List<User2> {
        // Skips the network call when no alert refers to a user.
        if (ids.isEmpty()) {
            return emptyList()
        }

        return usersByIdsApi
            .execute(GetUsersByIdsApi.Input(ids))
            .users
    }

    override suspend fun getAlerts(userId: String, lastAlertId: String?): List<Alert> {
        val alerts = getAlertsApi.execute(GetAlertsApi.Input(userId, lastAlertId)).alerts
        // Ids are collected first so each kind is fetched in one batch, not once per alert.
        val requiredFeedItemIds = alerts.mapNotNull { it.data as? TitledFeedItem }.mapNotNull { it.feedItemId }
        val requiredUserIds = alerts.mapNotNull { it.data as? UserItem }.mapNotNull { it.userId }
        // If duplicate ids come back, the last wins; ids the API omits look up as null.
        val feedItemsById =
            getFeedItemsRequiredByAlerts(requiredFeedItemIds).associateBy { it.id }
        val usersById =
            getUsersRequiredByAlerts(requiredUserIds).associateBy { it.id }

        // Attach the fetched feed item or user to each alert's data
        return alerts.map { alert ->
            val titledFeedItem =
                (alert.data as? TitledFeedItem)?.withValue(feedItemsById[(alert.data as? TitledFeedItem)?.feedItemId])
            // The user goes onto the copy that already carries the feed item, so an alert that is
            // both (a like, a reply) keeps both.
            val userItem = ((titledFeedItem ?: alert.data) as? UserItem)?.withUser(usersById[(alert.data as? UserItem)?.userId])
            // Keeps the enriched copy only for the matching type; other data passes through
            // unchanged.
            val resultData =
                (userItem ?: alert.data).takeIf { alert.data is UserItem }
                    ?: (titledFeedItem ?: alert.data).takeIf { alert.data is TitledFeedItem }
                    ?: alert.data

            alert.withData(resultData)
        }
    }
}
