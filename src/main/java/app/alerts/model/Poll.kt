package app.alerts.model

/**
 * A scheduled jam event as the event parser (SerializedJamEvent) and the copies (CopiedJamEvent)
 * carry it. feedItem, isRegistered, title, the game fields, endTimestamp, community, description,
 * instructions and streamUrl may be null.
 */
interface Poll {
    val id: String
    val feedItemId: String
    val feedItem: FeedItem?
    val userId: String
    val user: User2
    val isRegistered: Boolean?
    val title: String?
    val gameType: String?
    val gameName: String?
    val eventTimestamp: Long
    val endTimestamp: Long?
    val communityId: String
    val community: Group?
    val description: String?
    val instructions: String?
    val descriptionLinks: List<MediaItem>
    val instructionsLinks: List<MediaItem>
    val isLive: Boolean
    val isStreaming: Boolean
    val streamUrl: String?
    val watchOnly: Boolean
}
