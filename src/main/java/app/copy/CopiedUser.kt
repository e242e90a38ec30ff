/*
 * Implements User2 as a data holder built from thirty constructor properties, and derives its
 * equality, hashCode and copy from all of them.
 */
package app.copy

import app.alerts.model.Feed
import app.alerts.model.User2

/**
 * communityJoinDate is the only var, so it can be reassigned after construction; because it is a
 * constructor property, reassigning it also changes the equals and hashCode results, which matters
 * while the instance is held in a hash-based set or map.
 */
data class CopiedUser(
    override val id: String,
    override val name: String?,
    override val profileColour: Int?,
    override val bio: String?,
    override val isLoggedUser: Boolean,
    override val isStaff: Boolean,
    override val isPartner: Boolean,
    override val isPrivate: Boolean,
    override val isUltra: Boolean,
    override val isDummy: Boolean,
    override val joinedAt: Long?,
    override val country: String?,
    override val language: String?,
    override val followedUsersCount: Int,
    override val followersCount: Int,
    override val postCount: Int,
    override val userLevel: Int,
    override val isFollowing: Boolean,
    override val isFollowed: Boolean,
    override val profileImage: Feed?,
    override val feedBackground: Feed?,
    override val profileBackground: Feed?,
    override val isEmailSet: Boolean,
    override val usernameChangesCount: Int,
    override val passwordChangesCount: Int,
    override var communityJoinDate: Long?,
    override val dcWinnerCount: Int,
    override val dcRunnersupCount: Int,
    override val graduated: Boolean?,
    override val parentalEmailCaptured: Boolean?,
): User2
