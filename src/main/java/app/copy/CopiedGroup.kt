/*
 * Holds a snapshot of a group as an immutable data class implementing Group. Equality, hashing and
 * copy() come from all twenty-one constructor properties, so two snapshots match only when every
 * field matches, including the nullable timestamps and the links map.
 */
package app.copy

import app.alerts.model.Group

data class CopiedGroup(
    override val id: String,
    override val name: String,
    override val imageSrc: String?,
    override val createdAt: Long?,
    override val createdBy: String?,
    override val deletedAt: Long?,
    override val memberCount: Int,
    override val onlineMemberCount: Int,
    override val joinedAt: Long?,
    override val placementId: Int?,
    override val frequency: Int,
    override val isOfficial: Boolean,
    override val isMember: Boolean,
    override val category: String?,
    override val hasNewContent: Boolean,
    override val bio: String?,
    override val backgroundSrc: String?,
    override val links: Map<String, String>?,
    override val isPotdEnabled: Boolean,
    override val pinnedFeedItemId: String?,
    override val isBadgesEnabled: Boolean
) : Group
