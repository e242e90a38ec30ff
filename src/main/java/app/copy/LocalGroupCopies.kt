/*
 * Provides one-field copy operations on any Group. Each extension reads every property of the
 * receiver, replaces one value and returns a new CopiedGroup typed as Group, leaving the receiver
 * as it was. Only toggleMembership changes more than one field: it adjusts memberCount and
 * joinedAt along with isMember. Because the result is a CopiedGroup, LocalGroup's equals returns
 * false when comparing a LocalGroup with its own copy, even if no value changed.
 */
package app.copy

import app.alerts.model.Group

/**
 * Takes a non-null timestamp, so this cannot clear joinedAt. Among these helpers, only
 * toggleMembership(false) sets joinedAt to null.
 */
fun Group.withJoinedAt(value: Long): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = value,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

/**
 * Passing null clears the category.
 */
fun Group.withCategory(value: String?): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = value,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

fun Group.withImageSrc(value: String?): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = value,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

/**
 * Flips membership and keeps the count and joinedAt in step with it. withMember changes isMember
 * alone.
 */
fun Group.toggleMembership(value: Boolean): Group {
    // The count moves by one on each call, whatever isMember was before, so calling with true
    // twice adds two; call this only on a real change. The floor at 0 stops a leave from going
    // below zero: memberCount 0 with false gives -1, which becomes 0, and memberCount 5 with true
    // gives 6. At Int.MAX_VALUE, adding 1 wraps to a negative number, which also becomes 0.
    val newMemberCount = maxOf(memberCount + if (value) +1 else -1, 0)
    // Joining stores the fixed value 1L, not a clock reading, and leaving sets joinedAt to null.
    val newJoinedAt = if (value) 1L else null
    return CopiedGroup(
        id = id,
        name = name,
        imageSrc = imageSrc,
        createdAt = createdAt,
        createdBy = createdBy,
        deletedAt = deletedAt,
        memberCount = newMemberCount,
        onlineMemberCount = onlineMemberCount,
        joinedAt = newJoinedAt,
        placementId = placementId,
        frequency = frequency,
        isOfficial = isOfficial,
        isMember = value,
        category = category,
        hasNewContent = hasNewContent,
        bio = bio,
        backgroundSrc = backgroundSrc,
        links = links,
        isPotdEnabled = isPotdEnabled,
        pinnedFeedItemId = pinnedFeedItemId,
        isBadgesEnabled = isBadgesEnabled,
    )
}

/**
 * Sets only isMember, leaving memberCount and joinedAt as they were.
 */
fun Group.withMember(value: Boolean): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = value,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

fun Group.withName(value: String): Group = CopiedGroup(
    id = id,
    name = value,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

/**
 * Replaces only hasNewContent and passes every other value through unchanged.
 */
fun Group.withNewContent(value: Boolean): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = value,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

/**
 * Has no range check, so a negative value, or one larger than memberCount, is stored as given.
 */
fun Group.withOnlineMemberCount(value: Int): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = value,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = pinnedFeedItemId,
    isBadgesEnabled = isBadgesEnabled,
)

/**
 * Null clears the pinned item. The id is not checked against any feed.
 */
fun Group.withPinnedFeedItemId(value: String?): Group = CopiedGroup(
    id = id,
    name = name,
    imageSrc = imageSrc,
    createdAt = createdAt,
    createdBy = createdBy,
    deletedAt = deletedAt,
    memberCount = memberCount,
    onlineMemberCount = onlineMemberCount,
    joinedAt = joinedAt,
    placementId = placementId,
    frequency = frequency, isOfficial = isOfficial,
    isMember = isMember,
    category = category,
    hasNewContent = hasNewContent,
    bio = bio,
    backgroundSrc = backgroundSrc,
    links = links,
    isPotdEnabled = isPotdEnabled,
    pinnedFeedItemId = value,
    isBadgesEnabled = isBadgesEnabled,
)
