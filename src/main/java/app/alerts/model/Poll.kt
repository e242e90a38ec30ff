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

    // The event view states read these members under other names.
    val content: FeedItem? get() = feedItem
    val subText: String get() = userId
    val host: Group? get() = community
    val calendar: User2 get() = user
    val staticMedia: String? get() = streamUrl
    val startTime: Long get() = eventTimestamp
    val endTime: Long? get() = endTimestamp
    val isHighlighted: Boolean? get() = isRegistered
    val gameDetail: String? get() = gameType
    val isClosed: Boolean get() = watchOnly
    val titleText: String? get() = instructions
    val titleLinks: List<MediaItem> get() = instructionsLinks
    val isAvailable: Boolean get() = watchOnly
    val isPlayable: Boolean get() = isRegistered == true
}
