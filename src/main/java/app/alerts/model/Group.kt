package app.alerts.model

/**
 * A community as the copies (LocalGroup, CopiedGroup) and the navigation parcel carry it.
 * imageSrc, the timestamps, createdBy, placementId, category, bio, backgroundSrc, links and
 * pinnedFeedItemId may be null.
 */
interface Group {
    val id: String
    val name: String
    val imageSrc: String?
    // The cache mapping reads the picture as imageUrl.
    val imageUrl: String? get() = imageSrc
    val createdAt: Long?
    val createdBy: String?
    val deletedAt: Long?
    val memberCount: Int
    val onlineMemberCount: Int
    val joinedAt: Long?
    val placementId: Int?
    val frequency: Int
    val isOfficial: Boolean
    val category: String?
    val isMember: Boolean
    val hasNewContent: Boolean
    val bio: String?
    val backgroundSrc: String?
    val links: Map<String, String>?
    val isPotdEnabled: Boolean
    val pinnedFeedItemId: String?
    val isBadgesEnabled: Boolean
}
