/*
 * Turns a FeedsState into the rows of a feed list. While loading, it yields six placeholder rows
 * and no posts; otherwise it yields one Item per feed item, with chat-type items dropped. Only one
 * kind of row is present at a time, and itemCount and shouldPrefetch both work on the joined list.
 */
package feed.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import app.alerts.model.FeedItem as AlertsFeedItem
import app.feed.model.FeedItem as FeedItem2
import app.feed.model.ItemMediaSource
import app.state2.FeedsState
import community.feed.FeedItemType

class FeedListState(
    feedState: FeedsState = FeedsState(),
    loggedUserId: String = "",
) {

    private val isLoading = feedState.isLoading
    private val placeholders = if (isLoading) (0..5).map { FeedItem.Placeholder } else emptyList()

    val posts =
        if (!isLoading) feedState.items.map { item ->
            FeedItem.Item(item, loggedUserId)
        }.filter { item ->
            item.type != FeedItemType.CHAT
        } else emptyList()

    val items = placeholders + posts

    val itemCount = items.size

    /**
     * Returns true only for the third-from-last row of a loaded list, and never for row 0. With 10
     * items only position 7 triggers; with 3 items the target would be position 0, so nothing
     * triggers.
     */
    fun shouldPrefetch(position: Int): Boolean {

        if (isLoading)
            return false

        if (position == 0)
            return false

        if (position != itemCount - 3)
            return false

        return true
    }

    sealed class FeedItem {

        object Placeholder : FeedItem()

        data class Item(
            private val feedItem: AlertsFeedItem,
            val loggedUserId: String,
        ) : FeedItem(),
            FeedItem2,
            ItemMediaSource {

            // a feed item that has a parent is shown as that parent
            private val hasParent = feedItem.rejam != null
            override val item = feedItem.rejam ?: feedItem
            /**
             * Holds the wrapper's own id only when it carries a parent; the displayed item's id is
             * in itemId.
             */
            val originalId = if (hasParent) feedItem.id else null

            val itemId = item.id
            val eventId = item.eventId
            val ownerName = item.user?.name ?: ""

            val visibility = if (hasParent) VISIBLE else GONE

            // Rows of this list are posts, never stories; the type follows the item's content.
            override val isStory: Boolean = false
            override val type: FeedItemType get() = with(FeedItem2.FeedItemDefaults) { resolveType() }
        }
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
