package app.alerts.model

/**
 * Fields shared by every feed entry kind. The nested interfaces add only what each kind needs.
 */
interface FeedItemBase {
    val kind: Int
    val feedItemId: String
    val position: Int
    val userId: String
    val creationTime: Long
    val likeCount: Int

    /**
     * Marker kinds with no fields beyond the shared ones.
     */
    interface ChatFeedAdd : FeedItemBase

    interface FollowAd : FeedItemBase {
        val authorName: String
    }

    interface RichContentFeedAd : FeedItemBase

    interface AppInstallFeedAd : FeedItemBase {
        val mediaUrl: String
        val thumbnailUrl: String
    }

    interface FindOutMoreAd : FeedItemBase {
        val repliesCursor: String
    }

    interface Sticker : FeedItemBase
}
