package app.alerts.model

/**
 * imageUrl and links are nullable. The cache mapping turns a null imageUrl into "".
 */
interface Group {
    val id: String
    val name: String
    val isNewContent: Boolean
    val isOfficial: Boolean
    val isMember: Boolean
    val isPrivate: Boolean
    val isBadgesEnabled: Boolean
    val onlineMemberCount: Int
    val category: String
    val memberCount: Int
    val count: Int
    val position: Int?
    val createdAt: Long?
    val deletedAt: Long?
    val joinedAt: Long?
    val bio: String
    val backgroundSrc: String
    val placementId: String
    val frequency: String
    val imageUrl: String?
    val links: Map<String, String>?
}
