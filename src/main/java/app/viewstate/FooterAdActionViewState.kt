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
