/*
 * Maps the kind of a feed ad item to the call to action its button should offer.
 */
package app.viewstate

import app.alerts.model.FeedItemBase

enum class AdCallToAction {
    FIND_OUT_MORE, RICH_CONTENT, APP_INSTALL, FOLLOW, CHAT, NONE;
    companion object {
        /**
         * A null item or any other kind of feed item falls through to else and yields null, not
         * NONE.
         */
        fun fromFeedAd(feedAd: FeedItemBase?) = when (feedAd) {
            is FeedItemBase.FindOutMoreAd -> FIND_OUT_MORE
            is FeedItemBase.RichContentFeedAd -> RICH_CONTENT
            is FeedItemBase.AppInstallFeedAd -> APP_INSTALL
            is FeedItemBase.FollowAd -> FOLLOW
            is FeedItemBase.ChatFeedAdd -> CHAT
            is FeedItemBase.NoAd -> NONE
            else -> null
        }
    }
}
