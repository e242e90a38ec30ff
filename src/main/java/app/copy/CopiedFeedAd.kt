package app.copy

import app.alerts.model.FeedItemBase

/**
 * Immutable [FeedItemBase] for an ad, carrying its placement, creative and line item ids.
 */
data class CopiedFeedAd(
    override val feedItemId: String,
    override val placementId: Int,
    override val creativeId: Int,
    override val lineItemId: Int,
    override val creationTime: Long,
    override val postingUserId: String,
) : FeedItemBase
