/*
 * Decodes user JSON into SerializedUser through JsonModelParser and its generated serializer, and
 * callers read it as User2. A field whose JSON key already matches its User2 member overrides it
 * in the constructor. The other fields are plain properties, re-exposed under the User2 names by
 * getters at the end of the class. Renaming a plain constructor property changes the JSON key it
 * reads and writes, while renaming a getter changes only the interface side.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Feed
import app.alerts.model.User2
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import kotlinx.serialization.Serializable

class UserParser : JsonModelParser<UserParser.SerializedUser>(UserParser.SerializedUser.serializer()) {
    /**
     * Property names are the JSON keys (as the serializers write them); only id is required. The
     * User2 members read the keys of other names: level is userLevel, hasAlvoButton isUltra,
     * isTrustworthy isPartner, isBlocked isFollowed, accountCreationDate joinedAt, joinDate
     * communityJoinDate, avatar the profile image, coverImage the feed background.
     */
    @Serializable
    data class SerializedUser(
        override val id: String,
        override val name: String? = null,
        val level: Int = 0,
        override val bio: String? = null,
        val hasAlvoButton: Boolean = false,
        override val isStaff: Boolean = false,
        val isTrustworthy: Boolean = false,
        override val isPrivate: Boolean = false,
        val isBlocked: Boolean = false,
        val accountCreationDate: Long? = null,
        val joinDate: Long? = null,
        override val country: String? = null,
        val languages: String? = null,
        val follows: Int = 0,
        val followers: Int = 0,
        val leveledPostCount: Int = 0,
        override val usernameChangesCount: Int = 0,
        val isFakeUser: Boolean = false,
        val isCurrentUser: Boolean = false,
        val avatar: SerializedImage? = null,
        val coverImage: SerializedImage? = null,
        val background: SerializedImage? = null,
        val isEmailCaptured: Boolean = false,
        val lastLoginAt: Long? = null,
        override val dcWinnerCount: Int = 0,
        override val dcRunnersupCount: Int = 0,
        override val profileColour: Int? = null,
        override val isFollowing: Boolean = false,
        override val passwordChangesCount: Int = 0,
        override val graduated: Boolean? = null,
        override val parentalEmailCaptured: Boolean? = null
    ) : User2 {
        /**
         * These getters have no backing fields, so kotlinx.serialization neither reads nor writes
         * them; only the constructor properties they return appear in JSON.
         */
        override val userLevel: Int get() = level
        override val isUltra: Boolean get() = hasAlvoButton
        override val isPartner: Boolean get() = isTrustworthy
        override val isFollowed: Boolean get() = isBlocked
        override val joinedAt: Long? get() = accountCreationDate
        override val communityJoinDate: Long? get() = joinDate
        /**
         * language returns the languages string as it is, which is null when the key is absent.
         */
        override val language: String? get() = languages
        /**
         * The count getters inherit the constructor defaults, so a user without these keys reports
         * 0 rather than null.
         */
        override val followedUsersCount: Int get() = follows
        override val followersCount: Int get() = followers
        override val postCount: Int get() = leveledPostCount
        override val isDummy: Boolean get() = isFakeUser
        override val isLoggedUser: Boolean get() = isCurrentUser
        /**
         * Each image getter returns the SerializedImage as a Feed, or null when absent; background
         * feeds profileBackground, which is separate from coverImage's feedBackground.
         */
        override val profileImage: Feed? get() = avatar
        override val feedBackground: Feed? get() = coverImage
        override val profileBackground: Feed? get() = background
        /**
         * isEmailSet is false when the key is missing; parentalEmailCaptured is a separate
         * nullable flag.
         */
        override val isEmailSet: Boolean get() = isEmailCaptured
    }
}
