package app.alerts.model

/**
 * A user as the copies (CopiedUser) and the navigation parcel (UserParcelable) carry it. name, bio,
 * profileColour, the images, joinedAt, communityJoinDate, graduated and parentalEmailCaptured are
 * nullable, so null must be handled apart from false or zero.
 */
interface User2 {
    val id: String
    val name: String?
    val profileColour: Int?
    val bio: String?
    val isLoggedUser: Boolean
    val isStaff: Boolean
    val isPartner: Boolean
    val isPrivate: Boolean
    val isUltra: Boolean
    val isDummy: Boolean
    val joinedAt: Long?
    val country: String?
    val language: String?
    val followedUsersCount: Int
    val followersCount: Int
    val postCount: Int
    val userLevel: Int
    val isFollowing: Boolean
    val isFollowed: Boolean
    val profileImage: Feed?
    val feedBackground: Feed?
    val profileBackground: Feed?
    val isEmailSet: Boolean
    val usernameChangesCount: Int
    val passwordChangesCount: Int
    val communityJoinDate: Long?
    val dcWinnerCount: Int
    val dcRunnersupCount: Int
    val graduated: Boolean?
    val parentalEmailCaptured: Boolean?
}
