package community.feed

import app.alerts.model.FeedItemBase as FeedAd
import app.alerts.model.FeedItem

data class FeedItemStoryViewState(
    val parent: FeedState.ItemViewState,
    private val items: List<FeedItem>,
    val feedAd: FeedAd?,
) {
    val itemStates = items.map { Item(it) }

    /**
     * Position is zero-based. With three items, position 0 gives "first", 2 gives "last", 1 gives
     * "". A single item gets "first", because that branch is checked first.
     */
    fun positionLabel(position: Int) = toDisplayPosition(position).let { displayPosition ->
        when (displayPosition) {
            1 -> "first"
            itemStates.size -> "last"
            else -> ""
        }
    }

    fun toDisplayPosition(position: Int): Int {
        return position + 1
    }

    fun scrollDirection(
        currentPosition: Int,
        oldPosition: Int
    ): String = if (currentPosition > oldPosition) "next" else "previous"

    data class Item(
        val item: FeedItem
    ) {
        val displayName: String?
            get() {
                val authorName = item.authorName ?: item.parent?.authorName
                val title = item.title ?: item.parent?.title
                // Author name wins over title, and each falls back to the parent's value.
                return authorName ?: title
            }
    }

    companion object
}

// Joins of the names read here to the feed item's: a story page shows its sub-item's image (the
// story fragment loads displayName as its image), else the thumbnail, else the original's.
private val FeedItem.authorName get() = imageSrc
private val FeedItem.title get() = thumbnailSrc
private val FeedItem.parent get() = parent()
