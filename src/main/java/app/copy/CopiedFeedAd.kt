/*
 * Implements FeedItemBase by storing ad identifiers and mapping them onto the interface's
 * properties.
 */
package app.copy

import app.alerts.model.FeedItemBase

data class CopiedFeedAd(
    override val feedItemId: String,
    val placementId: Int,
    val creativeId: Int,
    val lineItemId: Int,
    override val creationTime: Long,
    val postingUserId: String,
) : FeedItemBase {
    /**
     * kind, position, userId and likeCount are getters that read placementId, creativeId,
     * postingUserId and lineItemId.
     */
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId
}
