package app.alerts.model

/**
 * isVerified, isTrusted, grade and the timestamps are nullable, so null must be handled apart from
 * false or zero.
 */
interface User2 {
    val id: String
    val name: String?
    val level: Int
    val score: Int
    val rank: Int
    val coverFeed: Feed?
    val avatarUrl: String?
    val bannerFeed: Feed?
    val profileFeed: Feed?
    val coins: Int
    val isOnline: Boolean
    val isVerified: Boolean?
    val isPremium: Boolean
    val isTrusted: Boolean?
    val isAdmin: Boolean
    val age: Int
    val grade: Int?
    val isMuted: Boolean
    val isBlocked: Boolean
    val isSelf: Boolean
    val isFriend: Boolean
    val isHidden: Boolean
    val isDeleted: Boolean
    val lastSeenAt: Long?
    val joinedAt: Long?
    val followersCount: Int
    val followingCount: Int
    val postsCount: Int
    val location: String
    val bio: String
}
