package app.alerts.model

/**
 * votes is nullable, so a null count differs from zero. group, creator and isAllowed may also be
 * null.
 */
interface Poll {
    val id: String
    val title: String
    val description: String
    val url: String
    val type: String
    val status: String
    val subtitle: String
    val closesAt: String
    val votes: Long?
    val isClosed: Boolean
    val isMultiple: Boolean
    val isAnonymous: Boolean
    val images: List<MediaItem>
    val thumbnails: List<MediaItem>
    val resultsUrl: String
    val language: String
    val group: Group?
    val creator: User2?
    val isAllowed: Boolean?
    val createdAt: Long
    val feedItem: FeedItem
}
