/*
 * Keeps a group's profile, membership and feature flags as an immutable Group with a default for
 * every value, so a caller can build a group from just the fields it knows. Equality, hashing and
 * toString each cover all twenty-one stored fields in declaration order. The class is final, so a
 * value built by the Group copy helpers, which create a CopiedGroup, is never equal to a
 * LocalGroup by LocalGroup's equals.
 */
package app.copy

import app.alerts.model.Group

class LocalGroup(
    id: String = "local-group-id",
    name: String = "",
    imageSrc: String? = null,
    createdAt: Long? = null,
    createdBy: String? = null,
    deletedAt: Long? = null,
    memberCount: Int = 0,
    onlineMemberCount: Int = 0,
    joinedAt: Long? = null,
    placementId: Int? = null,
    frequency: Int = 0,
    isOfficial: Boolean = false,
    category: String? = null,
    isMember: Boolean = true,
    hasNewContent: Boolean = false,
    bio: String? = null,
    backgroundSrc: String? = null,
    links: Map<String, String>? = emptyMap(),
    isPotdEnabled: Boolean = false,
    pinnedFeedItemId: String? = null,
    isBadgesEnabled: Boolean = false,
) : Group {
    override val id: String = id
    override val name: String = name
    override val imageSrc: String? = imageSrc
    override val createdAt: Long? = createdAt
    override val createdBy: String? = createdBy
    override val deletedAt: Long? = deletedAt
    override val memberCount: Int = memberCount
    override val onlineMemberCount: Int = onlineMemberCount
    override val joinedAt: Long? = joinedAt
    override val placementId: Int? = placementId
    override val frequency: Int = frequency
    override val isOfficial: Boolean = isOfficial

    override val category: String? = category
    override val isMember: Boolean = isMember
    override val hasNewContent: Boolean = hasNewContent
    override val bio: String? = bio
    override val backgroundSrc: String? = backgroundSrc
    override val links: Map<String, String>? = links
    override val isPotdEnabled: Boolean = isPotdEnabled
    override val pinnedFeedItemId: String? = pinnedFeedItemId
    override val isBadgesEnabled: Boolean = isBadgesEnabled

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Only another LocalGroup can be equal. Since the class is final, any other Group
        // implementation compares false.
        other !is LocalGroup -> false
        id != other.id -> false
        name != other.name -> false
        imageSrc != other.imageSrc -> false
        createdAt != other.createdAt -> false
        createdBy != other.createdBy -> false
        deletedAt != other.deletedAt -> false
        memberCount != other.memberCount -> false
        onlineMemberCount != other.onlineMemberCount -> false
        joinedAt != other.joinedAt -> false
        placementId != other.placementId -> false
        frequency != other.frequency -> false
        isOfficial != other.isOfficial -> false
        category != other.category -> false
        isMember != other.isMember -> false
        hasNewContent != other.hasNewContent -> false
        bio != other.bio -> false
        backgroundSrc != other.backgroundSrc -> false
        // Map equality compares entries, not insertion order or map class.
        links != other.links -> false
        isPotdEnabled != other.isPotdEnabled -> false
        pinnedFeedItemId != other.pinnedFeedItemId -> false
        isBadgesEnabled != other.isBadgesEnabled -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageSrc?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + memberCount
        result = 31 * result + onlineMemberCount
        result = 31 * result + (joinedAt?.hashCode() ?: 0)
        result = 31 * result + (placementId?.hashCode() ?: 0)
        result = 31 * result + frequency
        result = 31 * result + (if (isOfficial) 1 else 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (if (isMember) 1 else 0)
        result = 31 * result + (if (hasNewContent) 1 else 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (backgroundSrc?.hashCode() ?: 0)
        // A null field adds 0 and a boolean adds 1 or 0, matching how equals treats those values.
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (if (isPotdEnabled) 1 else 0)
        result = 31 * result + (pinnedFeedItemId?.hashCode() ?: 0)
        result = 31 * result + (if (isBadgesEnabled) 1 else 0)
        return result
    }

    override fun toString(): String =
        "LocalGroup(id=$id, name=$name, imageSrc=$imageSrc, createdAt=$createdAt, createdBy=$createdBy, " +
                "deletedAt=$deletedAt, memberCount=$memberCount, onlineMemberCount=$onlineMemberCount, " +
                "joinedAt=$joinedAt, placementId=$placementId, frequency=$frequency, isOfficial=$isOfficial, " +
                "category=$category, isMember=$isMember, newContent=$hasNewContent, bio=$bio, backgroundSrc=$backgroundSrc, " +
                "links=$links, potdEnabled=$isPotdEnabled, pinnedFeedItemId=$pinnedFeedItemId, " +
                "badgesEnabled=$isBadgesEnabled)"

    /**
     * Empty, but it gives code a LocalGroup.Companion receiver for extension functions.
     */
    companion object
}
