/*
 * A LoadEvent start action carrying a FeedsStateId and a nullable feed item id.
 */
package app.state3

import app.state2.FeedsStateId

data class PinnedLoadStart(val id: FeedsStateId, val pinnedFeedItemId: String?) : FeedEvent2.LoadEvent(id) {
    override fun toString(): String {
        return "Start(id=$id, pinnedFeedItemId=$pinnedFeedItemId)"
    }
}
