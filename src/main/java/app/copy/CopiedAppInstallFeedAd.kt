/*
 * Holds an app-install feed ad's ids, poster id, creation time and two store links as an immutable
 * value object. The interface properties kind, position, userId and likeCount have no storage of
 * their own: each is a getter that reads back one of the stored constructor values. Because of
 * this, equals, hashCode and toString work only on the eight stored fields, and the derived
 * properties follow from them.
 */
package app.copy

import app.alerts.model.FeedItemBase

class CopiedAppInstallFeedAd(
    feedItemId: String,
    placementId: Int,
    creativeId: Int,
    lineItemId: Int,
    postingUserId: String,
    creationTime: Long,
    appleUrl: String?,
    googleUrl: String?,
) : FeedItemBase.AppInstallFeedAd {
    override val feedItemId: String = feedItemId
    val placementId: Int = placementId
    val creativeId: Int = creativeId
    val lineItemId: Int = lineItemId
    val postingUserId: String = postingUserId
    /**
     * Computed on every read from placementId, so changing what this returns does not change
     * equality or hashing.
     */
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId
    override val creationTime: Long = creationTime
    override val appleUrl: String? = appleUrl
    override val googleUrl: String? = googleUrl

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Only another CopiedAppInstallFeedAd can be equal, whatever its field values.
        other !is CopiedAppInstallFeedAd -> false
        feedItemId != other.feedItemId -> false
        placementId != other.placementId -> false
        creativeId != other.creativeId -> false
        lineItemId != other.lineItemId -> false
        postingUserId != other.postingUserId -> false
        creationTime != other.creationTime -> false
        appleUrl != other.appleUrl -> false
        googleUrl != other.googleUrl -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = feedItemId.hashCode()
        result = 31 * result + placementId
        result = 31 * result + creativeId
        result = 31 * result + lineItemId
        result = 31 * result + postingUserId.hashCode()
        result = 31 * result + creationTime.hashCode()
        // A null link adds 0 here, and equals treats two null links as equal, so the two methods
        // stay consistent.
        result = 31 * result + (appleUrl?.hashCode() ?: 0)
        result = 31 * result + (googleUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CopiedAppInstallFeedAd(feedItemId=$feedItemId, placementId=$placementId, creativeId=$creativeId, " +
                "lineItemId=$lineItemId, postingUserId=$postingUserId, creationTime=$creationTime, " +
                "appleUrl=$appleUrl, googleUrl=$googleUrl)"
}
