/*
 * Declares suspending fetches of a group's GalvoRo feed item and of the daily challenge.
 */
package app.galvoro

import app.alerts.model.FeedItem

interface GalvoRoRepository {
    suspend fun getGalvoRo(groupId: String): FeedItem
    suspend fun getDailyChallenge(): FeedItem
}
