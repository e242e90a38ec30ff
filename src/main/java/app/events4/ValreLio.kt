/*
 * Declares the ad, feed, panel and group tracking callbacks that CommonEventsViewModel implements.
 * There, the trigger methods, viewFeedItem and feedPostViewed are deduplicated per item key, while
 * the other methods dispatch on every call.
 */
package app.events4

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.state2.FeedsStateId

interface ValreLio {

    fun triggerAdImpressionEvent(ad: FeedItemBase, area: GroupArea)
    fun trackAdTapped(ad: FeedItemBase)
    fun trackAdDetailOpened(ad: FeedItemBase)
    fun trackAdClick(ad: FeedItemBase)
    fun trackAdClose(ad: FeedItemBase)
    fun triggerAdHalfViewableEvent(ad: FeedItemBase)
    fun triggerAdShownEvent(feedItemBase: FeedItemBase)
    fun triggerAdViewableEvent(ad: FeedItemBase)
    fun trackAdMuted(ad: FeedItemBase, isMuted: Boolean)
    fun trackAdSkipped(ad: FeedItemBase, value: Boolean)
    fun trackAdFeedback(ad: FeedItemBase, value: Boolean)
    fun feedPostViewed(item: FeedItem)
    fun trackPanelNavigation(
        feedItemId: String, feedUserId: String, panelNumber: Int, panelTotal: Int,
        panelPosition: String, navDirection: String, navSource: String, isAd: Boolean
    )
    fun trackRichContentEvent(
        feedItemId: String,
        feedUserId: String,
        richContentId: String,
        isAd: Boolean
    )
    fun trackAdSeen(eventId: String, area: GroupArea)
    fun trackPersonView(identifier: FeedsStateId)

    fun trackFeedRefresh()
    fun viewFeedItem(item: FeedItem, area: GroupArea, flag: Boolean)
    fun trackGroupOpened(group: Group)

    /**
     * This turns tracking off as well as emptying the keys, so call reset to clear the keys and
     * keep tracking on.
     */
    fun clearTrackedIds()
    fun reset()
}
