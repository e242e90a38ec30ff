/*
 * Declares the actions a feed item supports: suspending server-backed report, delete, like, vote
 * and rejam calls, plus non-suspending reads and writes of a stored rejam time and a POTD vote
 * counter.
 */
package app.feeditem

import app.alerts.model.FeedItem
import app.alerts.model.User2

interface FeedItemActions {

    suspend fun reportFeedItem(
        feedItemId: String,
        userId: String,
        timestamp: String
    )

    suspend fun deleteFeedItem(
        feedItemId: String,
        userId: String
    )

    suspend fun likeFeedItem(
        feedItemId: String,
        userId: String,
        value: Boolean
    )

    suspend fun voteFeedItem(
        feedItemId: String,
        userId: String,
        value: Boolean
    )

    suspend fun rejam(
        userId: String,
        user: User2?,
        feedItemId: String,
        feedItem: FeedItem,
        text: String?,
        timestamp: Long
    ): FeedItem

    fun getRejamTime(
        user: User2?
    ): Long

    fun incrementPotdVoteCount()

    fun hasPotdVotes(): Boolean
}
