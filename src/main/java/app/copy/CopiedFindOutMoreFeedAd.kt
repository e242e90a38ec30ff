/*
 * Implements FeedItemBase.FindOutMoreAd as a data class whose private ad ids are exposed only
 * through the interface getters below, each returning one constructor field.
 */
package app.copy

import app.alerts.model.FeedItemBase

internal data class CopiedFindOutMoreFeedAd(
    override val feedItemId: String,
    private val placementId: Int,
    private val creativeId: Int,
    private val lineItemId: Int,
    override val creationTime: Long,
    private val postingUserId: String,
    override val moreDetailsFeedItemId: String
): FeedItemBase.FindOutMoreAd {
    /**
     * Each getter passes its field through as is, e.g. placementId 7 gives kind 7.
     */
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId
}
