package app.viewstate

import android.view.View
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase

data class FooterAdActionViewState(val feedItem: FeedItem) {

    val adInfo = feedItem.feedItemBase

    val actionType = AdCallToAction.from(adInfo)

    val isVerified = feedItem.user?.isVerified ?: false

    val userName = feedItem.user?.name ?: ""

    val feedItemId = feedItem.id
    val caption = feedItem.caption

    val linkUrl = feedItem.linkUrl ?: ""

    /**
     * Only these four call-to-action types show the action area. Any other type hides it and
     * leaves actionButton null.
     */
    val actionVisibility = when (actionType) {
        AdCallToAction.FIND_OUT_MORE,
        AdCallToAction.RICH_CONTENT,
        AdCallToAction.FOLLOW,
        AdCallToAction.APP_INSTALL -> View.VISIBLE
        else -> View.GONE
    }

    val actionButton = when (actionType) {
        AdCallToAction.FIND_OUT_MORE -> AdButtonStyle.FIND_OUT_MORE
        AdCallToAction.RICH_CONTENT -> AdButtonStyle.RICH_CONTENT
        AdCallToAction.FOLLOW -> {
            if (isVerified) AdButtonStyle.UNFOLLOW else AdButtonStyle.FOLLOW
        }
        AdCallToAction.APP_INSTALL -> AdButtonStyle.APP_INSTALL
        else -> null
    }

    /**
     * If there is no feedItemBase, the title is an empty string.
     */
    val adTitle = adInfo?.feedItemId ?: ""

    /**
     * The safe cast yields null when adInfo is not a FindOutMoreAd, and the string template then
     * renders the text "null". The same holds for the follow and app-install texts below.
     */
    val findOutMoreText = if (actionType == AdCallToAction.FIND_OUT_MORE) {
        val base = adInfo as? FeedItemBase.FindOutMoreAd
        "${base?.findOutMoreText}"
    } else ""

    val followText = if (actionType == AdCallToAction.FOLLOW) {
        val base = adInfo as? FeedItemBase.FollowAd
        "${base?.followText}"
    } else ""

    var appInstallText = if (actionType == AdCallToAction.APP_INSTALL) {
        val base = adInfo as? FeedItemBase.AppInstallFeedAd
        "${base?.appInstallText}"
    } else ""
        private set

    /**
     * If the feed item has no tag, this renders "null". For other action types it is empty.
     */
    var richContentText = if (actionType == AdCallToAction.RICH_CONTENT) {
        "${feedItem.tag?.text}"
    } else ""
        private set

}

// Joins of the names this state reads to the feed item's and its ad's: the ad is the item's feedAd,
// a verified author one the viewer follows (as in FeedState); the rich content action carries the
// content url, the posting user and the rich content id (the screens' openAction parameters); the
// find-out-more text is the ad's feed item id, the follow text the user to follow, and the install
// text the store url this Android app opens (the Google one).
private val FeedItem.feedItemBase get() = feedAd
private fun AdCallToAction.Companion.from(feedAd: FeedItemBase?) = fromFeedAd(feedAd)
private val app.alerts.model.User2.isVerified get() = isFollowed
private val FeedItem.caption get() = postingUserId
private val FeedItem.linkUrl get() = richContentId
private val FeedItem.tag get() = richContent
private val app.alerts.model.Tag.text get() = contentUrl
private val FeedItemBase.FindOutMoreAd.findOutMoreText get() = moreDetailsFeedItemId
private val FeedItemBase.FollowAd.followText get() = userId2
private val FeedItemBase.AppInstallFeedAd.appInstallText get() = googleUrl
