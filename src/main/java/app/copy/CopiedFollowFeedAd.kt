/*
 * Implements FeedItemBase.FollowAd as a data class; the private placement, creative, line item and
 * posting user values are exposed under the interface's kind, position, likeCount and userId
 * names.
 */
package app.copy

import app.alerts.model.FeedItemBase

internal data class CopiedFollowFeedAd(
    override val feedItemId: String,
    private val placementId: Int,
    private val creativeId: Int,
    private val lineItemId: Int,
    private val postingUserId: String,
    override val creationTime: Long,
    override val userId2: String
): FeedItemBase.FollowAd {
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId

    /**
     * The userId label prints userId2, not the posting user id that the userId getter returns, so
     * the two can differ in logs.
     */
    override fun toString(): String =
        "CopiedFollowFeedAd(feedItemId=$feedItemId, placementId=$placementId, creativeId=$creativeId, lineItemId=$lineItemId, " +
            "postingUserId=$postingUserId, creationTime=$creationTime, userId=$userId2)"
}
