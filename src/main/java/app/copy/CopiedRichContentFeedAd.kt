package app.copy

import app.alerts.model.FeedItemBase

/**
 * Every field is non-null here, so callers must supply all identifiers.
 */
data class CopiedRichContentFeedAd(
    override val feedItemId: String,
    override val placementId: Int,
    override val creativeId: Int,
    override val lineItemId: Int,
    override val creationTime: Long,
    override val postingUserId: String
) : FeedItemBase.RichContentFeedAd
