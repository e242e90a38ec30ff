package app.copy

import app.alerts.model.FeedItemBase
import app.alerts.model.FeedItemBase.AppInstallFeedAd as AppInstallFeedItem
import app.alerts.model.FeedItemBase.ChatFeedAdd as ChatAdFeedItem
import app.alerts.model.FeedItemBase.FindOutMoreAd as FindOutMoreFeedItem
import app.alerts.model.FeedItemBase.FollowAd as FollowFeedItem
import app.alerts.model.FeedItemBase.RichContentFeedAd as RichContentFeedItem

/**
 * Creates a copy of the current instance with a new [userId].
 * Dispatches to the appropriate type-specific copy function based on the instance's specific type.
 *
 * @param userId The new user ID to set.
 * @return A new instance of FeedItemBase with the updated userId.
 */
fun FeedItemBase.withUserId(userId: String): FeedItemBase {
    // Branches are checked in order and the first matching type wins, so an item implementing
    // several of these interfaces takes the earliest branch.
    return when (this) {
        is FollowFeedItem -> withUserIdFollow(userId)
        is AppInstallFeedItem -> withUserIdAppInstall(userId)
        is FindOutMoreFeedItem -> withUserIdFindOutMore(userId)
        is RichContentFeedItem -> withUserIdRichContent(userId)
        is ChatAdFeedItem -> withUserIdChat(userId)
        else -> {
            // Any other FeedItemBase, including subtypes without a branch above, becomes a plain
            // CopiedFeedAd keeping only these common fields.
            CopiedFeedAd(
                feedItemId,
                kind,
                position,
                likeCount,
                creationTime,
                userId
            )
        }
    }
}

/**
 * Type-specific copy function for AppInstallFeedItem.
 */
fun AppInstallFeedItem.withUserIdAppInstall(userId: String): AppInstallFeedItem {
    // Here userId comes before creationTime, unlike most constructors in this file; keep this
    // positional order.
    return CopiedAppInstallFeedAd(
        feedItemId,
        kind,
        position,
        likeCount,
        userId,
        creationTime,
        appleUrl,
        googleUrl
    )
}

/**
 * Type-specific copy function for ChatAdFeedItem.
 */
fun ChatAdFeedItem.withUserIdChat(userId: String): ChatAdFeedItem {
    return CopiedChatFeedAdd(
        feedItemId,
        kind,
        position,
        likeCount,
        creationTime,
        userId
    )
}

/**
 * Type-specific copy function for FindOutMoreFeedItem.
 */
fun FindOutMoreFeedItem.withUserIdFindOutMore(userId: String): FindOutMoreFeedItem {
    // moreDetailsFeedItemId is carried over unchanged; only the user ID is replaced.
    return CopiedFindOutMoreFeedAd(
        feedItemId,
        kind,
        position,
        likeCount,
        creationTime,
        userId,
        moreDetailsFeedItemId
    )
}

/**
 * Type-specific copy function for FollowFeedItem.
 */
fun FollowFeedItem.withUserIdFollow(userId: String): FollowFeedItem {
    // As in the app-install copy, userId precedes creationTime here.
    return CopiedFollowFeedAd(
        feedItemId,
        kind,
        position,
        likeCount,
        userId,
        creationTime,
        userId2
    )
}

/**
 * Type-specific copy function for RichContentFeedItem.
 */
fun RichContentFeedItem.withUserIdRichContent(userId: String): RichContentFeedItem {
    return CopiedRichContentFeedAd(
        feedItemId,
        kind,
        position,
        likeCount,
        creationTime,
        userId
    )
}
