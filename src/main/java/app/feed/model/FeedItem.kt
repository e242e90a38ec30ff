package app.feed.model

import app.discovery.viewstate.ContentViewState
import app.discovery.viewstate.FeedItemRichContentViewState
import app.discovery.viewstate.StoryItemRichContentViewState
import app.discovery.viewstate.VideoRichContentViewState
import community.feed.FeedItemType

/**
 * Base contract for feed items, consolidating common properties across various feed item types.
 */
interface FeedItem {

    /**
     * The underlying model item.
     */
    val item: app.alerts.model.FeedItem

    /**
     * Whether this item is shown as a story.
     */
    val isStory: Boolean

    /**
     * The visual representation type of this feed item.
     */
    val type: FeedItemType

    object FeedItemDefaults {

        /**
         * Resolves the feed item type based on its content properties.
         */
        fun FeedItem.resolveType(): FeedItemType {
            // An item with a parent is typed by the parent's content, not its own.
            val actual = item.rejam ?: item
            // Order matters: an event wins over rich content, rich content over story, and story
            // over video. With none of those set, a missing image URL means CHAT.
            return when {
                actual.eventId != null ->
                    if (actual.videoSrc.isNullOrEmpty()) FeedItemType.EVENT_IMAGE else FeedItemType.EVENT_VIDEO
                actual.richContent != null -> FeedItemType.RICH_CONTENT
                // isStory is this wrapper's own flag and is not read from the parent.
                isStory -> FeedItemType.STORY
                !actual.videoSrc.isNullOrEmpty() -> FeedItemType.VIDEO
                actual.imageSrc == null -> FeedItemType.CHAT
                else -> FeedItemType.IMAGE
            }
        }

        /**
         * Returns the identifier of this item.
         */
        fun FeedItem.getItemId(): String = item.id

        /**
         * Returns the safe text content of this item, never null.
         */
        fun FeedItem.getItemText(): String = item.text.orEmpty()

        /**
         * Creates the appropriate view state based on the item type.
         */
        fun FeedItem.createPresenter(): ContentViewState =
            when (type) {
                // Branches on the type property rather than resolveType, and passes item, not its
                // parent.
                FeedItemType.STORY -> StoryItemRichContentViewState(item)
                FeedItemType.VIDEO -> VideoRichContentViewState(item)
                else -> FeedItemRichContentViewState(item)
            }

        /**
         * Checks if this item has attachments (its sub-items, a story's pages).
         */
        fun FeedItem.hasAttachments(): Boolean =
            !item.subItems.isNullOrEmpty()
    }
}
