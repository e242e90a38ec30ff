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
    // The group list rows read the picture as avatarUrl, the creator as ownerId, membership (the
    // join button's selected state) as isActive and the official badge beside the name as isPrivate.
    val avatarUrl: String? get() = imageSrc
    val ownerId: String? get() = createdBy
    val isActive: Boolean get() = isMember
    val isPrivate: Boolean get() = isOfficial
    // The user's groups list hides a row's action for groups users don't run (official ones).
    val isEditable: Boolean get() = !isOfficial
    // Search results mark official groups with the premium badge.
    val isPremium: Boolean get() = isOfficial
    // The group detail card reads the join time as membershipId, membership as isPublic, the
    // badges flag as isOpen (its badges button), the official badge as isRestricted, the
    // background as bannerUrl and the bio as description.
    val membershipId: Long? get() = joinedAt
    val isPublic: Boolean get() = isMember
    val isOpen: Boolean get() = isBadgesEnabled
    val isRestricted: Boolean get() = isOfficial
    val bannerUrl: String? get() = backgroundSrc
    val description: String? get() = bio
}
