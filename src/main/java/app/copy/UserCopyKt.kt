package app.copy

import app.alerts.model.Feed
import app.alerts.model.User2

/**
 * Every copier below rebuilds the user by passing all thirty receiver values positionally and
 * swapping only one or two slots. A reordered or added slot has to be mirrored in every call in
 * this file.
 */
fun User2.withBio(bio: String): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * Sets only isEmailConfirmed, always to true. Nothing here sets it back to false.
 */
fun User2.withVerified(): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    true, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * The new value takes the profileBackground slot. Passing null clears it.
 */
fun User2.withFeedBackground(feedBackground: Feed?): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * Null is passed through as given; the previous value is not kept.
 */
fun User2.withGraduated(graduated: Boolean?): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * Adds one to passwordCount. usernameCount and every other field are carried over unchanged.
 */
fun User2.withCountIncremented(): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount + 1, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * The date replaces communityJoinedTime, not joinedAt.
 */
fun User2.withDate(date: Long): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount, date, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * The image fills the headerImage slot. profileImage and profileBackground are kept.
 */
fun User2.withImage(image: Feed): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground,
    image, isEmailConfirmed, usernameCount, passwordCount,
    communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * Writes value into isFollowed and moves followedUsersCount with it, not followersCount.
 */
fun User2.withLikedToggled(value: Boolean): User2 {
    // The old isFollowed is not checked, so two calls with true count twice. Example: 5 with true
    // gives 6; 0 with false gives -1, which maxOf below clamps to 0.
    val newFollowedCount = followedUsersCount + if (value) 1 else -1
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        maxOf(0, newFollowedCount), followersCount, postCount, userLevel, isFollowing, value, profileImage, profileBackground, headerImage,
        isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        isParentEmailStored
    )
}

/**
 * isFollowed is named mid-list. Kotlin accepts this only because the argument still sits in its
 * own position.
 */
fun User2.withFavoriteToggled(value: Boolean): User2 {
    // Example: followersCount 3 with true gives 4; 0 with false gives -1, which maxOf clamps to 0.
    val newFollowerCount = followersCount + if (value) 1 else -1
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        followedUsersCount, maxOf(0, newFollowerCount), postCount, userLevel, isFollowing, isFollowed = value, profileImage, profileBackground, headerImage,
        isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        isParentEmailStored
    )
}

/**
 * Adjusts followersCount, not followedUsersCount, and stores the flag in isFollowed. Repeating the
 * same flag keeps shifting the count.
 */
fun User2.withFollowToggled(isFollowed: Boolean): User2 {
    val newFollowerCount = followersCount + if (isFollowed) 1 else -1
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        followedUsersCount, maxOf(0, newFollowerCount), postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
        isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        isParentEmailStored
    )
}

/**
 * The value lands in the isLoggedUser slot.
 */
fun User2.withActive(value: Boolean): User2 = CopiedUser(
    id, name, profileColour, bio, value, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
    isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * The image goes into the profileImage slot and headerImage is left as it was, the reverse of
 * withImage.
 */
fun User2.withCoverImage(image: Feed): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, image, profileBackground,
    headerImage,
    isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
    isParentEmailStored
)

/**
 * Replaces isParentEmailStored. Null overwrites a stored value.
 */
fun User2.withParentalEmailCaptured(parentalEmailCaptured: Boolean?): User2 =
    CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground,
        headerImage,
        isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        parentalEmailCaptured
    )

/**
 * A null colour is passed through rather than keeping the old one.
 */
fun User2.withProfileColor(profileColor: Int?): User2 =
    CopiedUser(
        id, name, profileColor, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
        isEmailConfirmed, usernameCount, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        isParentEmailStored
    )

/**
 * Every call also adds one to usernameCount, even when the new username equals the current name.
 */
fun User2.withUsername(username: String): User2 =
    CopiedUser(
        id, username, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, languageCode,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, profileBackground, headerImage,
        isEmailConfirmed, usernameCount + 1, passwordCount, communityJoinedTime, wonChatCount, runnerUpChatCount, graduated,
        isParentEmailStored
    )
