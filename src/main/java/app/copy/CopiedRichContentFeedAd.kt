/*
 * Describes an ad feed item whose ad-specific fields also back the inherited FeedItemBase
 * properties.
 */
package app.copy

import app.alerts.model.FeedItemBase

data class CopiedRichContentFeedAd(
    override val feedItemId: String,
    val placementId: Int,
    val creativeId: Int,
    val lineItemId: Int,
    override val creationTime: Long,
    val postingUserId: String
) : FeedItemBase.RichContentFeedAd {
    /**
     * These getters only re-expose constructor values, so they add nothing to equals or copy.
     */
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId
}
