/*
 * A LoadEvent reporting one loaded FeedItem for a feed, instead of a whole SearchMap.
 */
package app.state3

import app.alerts.model.FeedItem
import app.state2.FeedsStateId

data class ItemLoadSuccess(val id: FeedsStateId, val feedItem: FeedItem)
    : FeedEvent2.LoadEvent(id) {
    override fun toString(): String {
        return "Success(id=$id, feedItem=$feedItem)"
    }
}
