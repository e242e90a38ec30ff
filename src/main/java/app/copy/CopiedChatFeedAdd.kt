/*
 * Holds a chat feed ad as an immutable value object built from three numeric ids, a feed item id,
 * a poster id and a creation time. As in the app-install ad, kind, position, userId and likeCount
 * are getters over placementId, creativeId, postingUserId and lineItemId. Only the six stored
 * fields take part in equality and hashing.
 */
package app.copy

import app.alerts.model.FeedItemBase

class CopiedChatFeedAdd(
    feedItemId: String,
    placementId: Int,
    creativeId: Int,
    lineItemId: Int,
    creationTime: Long,
    postingUserId: String,
) : FeedItemBase.ChatFeedAdd {
    override val feedItemId: String = feedItemId
    val placementId: Int = placementId
    val creativeId: Int = creativeId
    val lineItemId: Int = lineItemId
    override val creationTime: Long = creationTime
    val postingUserId: String = postingUserId
    override val kind: Int get() = placementId
    override val position: Int get() = creativeId
    override val userId: String get() = postingUserId
    override val likeCount: Int get() = lineItemId

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Instances of any other FeedItemBase type never equal this one, even with matching ids.
        other !is CopiedChatFeedAdd -> false
        feedItemId != other.feedItemId -> false
        placementId != other.placementId -> false
        creativeId != other.creativeId -> false
        lineItemId != other.lineItemId -> false
        creationTime != other.creationTime -> false
        postingUserId != other.postingUserId -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = feedItemId.hashCode()
        // Int fields are added directly. Each step multiplies the running result by 31, and that
        // can overflow and wrap like any Int arithmetic.
        result = 31 * result + placementId
        result = 31 * result + creativeId
        result = 31 * result + lineItemId
        result = 31 * result + creationTime.hashCode()
        result = 31 * result + postingUserId.hashCode()
        return result
    }

    override fun toString(): String =
        "CopiedChatFeedAdd(feedItemId=$feedItemId, placementId=$placementId, creativeId=$creativeId, " +
                "lineItemId=$lineItemId, creationTime=$creationTime, postingUserId=$postingUserId)"
}
