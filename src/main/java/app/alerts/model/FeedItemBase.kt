/*
 * Declares the fields all feed items share and nests eight subtypes; three of them add fields, and
 * the other five only mark the item's type.
 */
package app.alerts.model

interface FeedItemBase {
    val kind: Int
    val feedItemId: String
    val position: Int
    val userId: String
    val creationTime: Long
    val likeCount: Int

    interface ChatFeedAdd : FeedItemBase

    interface FollowAd : FeedItemBase {
        val userId2: String
    }

    interface RichContentFeedAd : FeedItemBase

    interface AppInstallFeedAd : FeedItemBase {
        /**
         * Either URL may be null.
         */
        val appleUrl: String?
        val googleUrl: String?
    }

    interface FindOutMoreAd : FeedItemBase {
        val moreDetailsFeedItemId: String
    }

    interface Sticker : FeedItemBase

    interface GenericFeedAd : FeedItemBase

    interface NoAd : FeedItemBase
}
