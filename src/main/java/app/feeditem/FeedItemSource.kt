/*
 * Supplies single feed items by id, with secret-code parsing inherited.
 */
package app.feeditem

import app.alerts.model.FeedItem
import app.secretcode.SecretCodeParser

interface FeedItemSource : SecretCodeParser {

    suspend fun getFeedItem(id: String): FeedItem
}
