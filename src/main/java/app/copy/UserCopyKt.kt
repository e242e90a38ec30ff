/*
 * Gives User2 copy helpers that each build a new CopiedUser from the receiver's properties,
 * passing every constructor argument by position and swapping in one changed value or adjusted
 * count. Because the arguments are positional, a value lands in whatever slot its position
 * matches, so each call's argument order must follow CopiedUser's parameter order exactly. Chained
 * calls such as withBio then withUsername each return a fresh object built from the previous
 * result.
 */
package app.copy

import app.alerts.model.Feed
import app.alerts.model.User2

/**
 * Only bio changes, taken from the argument; every other slot passes the receiver's current value
 * through unchanged.
 */
fun User2.withBio(bio: String): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * Sets only isEmailSet, always to true. Nothing here sets it back to false.
 */
fun User2.withVerified(): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    true, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * The new value takes the feedBackground slot. Passing null clears it.
 */
fun User2.withFeedBackground(feedBackground: Feed?): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * Stores graduated as passed, so null replaces an existing true or false; the parameter shadows
 * the receiver's graduated, which is why the argument list can name it without change.
 */
fun User2.withGraduated(graduated: Boolean?): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * Adds one to passwordChangesCount. usernameChangesCount and every other field are carried over unchanged.
 */
fun User2.withCountIncremented(): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount + 1, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * The date replaces communityJoinDate, not joinedAt.
 */
fun User2.withDate(date: Long): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, date, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * The image fills the profileBackground slot. profileImage and feedBackground are kept.
 */
fun User2.withImage(image: Feed): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground,
    image, isEmailSet, usernameChangesCount, passwordChangesCount,
    communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * Sets the isFollowed slot to value and moves followedUsersCount one step in the same direction,
 * clamped at zero. The current flag is not checked, so two calls with true add two: a count of 3
 * becomes 5.
 */
fun User2.withLikedToggled(value: Boolean): User2 {
    // For value false on a count of 0 this is -1, which the maxOf below turns into 0.
    val newFollowedCount = followedUsersCount + if (value) 1 else -1
    // The clamped count goes into the followedUsersCount slot and value into the isFollowed slot;
    // followersCount is passed through untouched.
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        maxOf(0, newFollowedCount), followersCount, postCount, userLevel, isFollowing, value, profileImage, feedBackground, profileBackground,
        isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )
}

/**
 * Same steps as withFollowToggled except the flag is passed by name; for equal input both give the
 * same fields, e.g. followersCount 10 with true gives 11 and isFollowed true.
 */
fun User2.withFavoriteToggled(value: Boolean): User2 {
    // Plus one for true, minus one for false; false on a followersCount of 0 gives -1, clamped to
    // 0 below.
    val newFollowerCount = followersCount + if (value) 1 else -1
    // The named isFollowed = value stands in its own position, which lets the arguments after it
    // stay positional.
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        followedUsersCount, maxOf(0, newFollowerCount), postCount, userLevel, isFollowing, isFollowed = value, profileImage, feedBackground, profileBackground,
        isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )
}

/**
 * The parameter shadows the receiver's isFollowed, so both the count step and the stored flag use
 * the new value; the old flag is never read.
 */
fun User2.withFollowToggled(isFollowed: Boolean): User2 {
    // Starts from the receiver's followersCount, e.g. 4 with false gives 3 before clamping.
    val newFollowerCount = followersCount + if (isFollowed) 1 else -1
    return CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        followedUsersCount, maxOf(0, newFollowerCount), postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
        isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )
}

/**
 * value replaces isLoggedUser, the fifth slot; isFollowing, isFollowed and every other flag are
 * passed through.
 */
fun User2.withActive(value: Boolean): User2 = CopiedUser(
    id, name, profileColour, bio, value, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * The image goes into the profileImage slot and profileBackground is left as it was, the reverse of
 * withImage.
 */
fun User2.withCoverImage(image: Feed): User2 = CopiedUser(
    id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
    followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, image, feedBackground,
    profileBackground,
    isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
    parentalEmailCaptured
)

/**
 * Replaces parentalEmailCaptured. Null overwrites a stored value.
 */
fun User2.withParentalEmailCaptured(parentalEmailCaptured: Boolean?): User2 =
    CopiedUser(
        id, name, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground,
        profileBackground,
        isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )

/**
 * The parameter is spelled profileColor, so it does not shadow profileColour; only the third slot
 * takes the argument, and null clears the colour.
 */
fun User2.withProfileColor(profileColor: Int?): User2 =
    CopiedUser(
        id, name, profileColor, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
        isEmailSet, usernameChangesCount, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )

/**
 * Every call also adds one to usernameChangesCount, even when the new username equals the current name.
 */
fun User2.withUsername(username: String): User2 =
    CopiedUser(
        id, username, profileColour, bio, isLoggedUser, isStaff, isPartner, isPrivate, isUltra, isDummy, joinedAt, country, language,
        followedUsersCount, followersCount, postCount, userLevel, isFollowing, isFollowed, profileImage, feedBackground, profileBackground,
        isEmailSet, usernameChangesCount + 1, passwordChangesCount, communityJoinDate, dcWinnerCount, dcRunnersupCount, graduated,
        parentalEmailCaptured
    )
