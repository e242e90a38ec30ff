/*
 * Turns UI tracking callbacks into actions dispatched to the MainState store. Most methods
 * dispatch at once, some only after a guard on their numbers. The ad view triggers, viewFeedItem
 * and feedPostViewed instead launch a coroutine in scope with context and go through trackOnce.
 * trackOnce records a key per item in one of six lists, so each event kind fires once per key
 * until the lists are cleared. The active flag and those lists are shared by every such coroutine.
 * clearTrackedIds empties the lists and turns tracking off, dropping pending and later
 * deduplicated events until reset turns it back on.
 */
package app.events4

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.alerts.query.FeedSelectors
import achievements2.GroupActions
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.AnalyticsEvent
import app.state3.FeedEvent
import app.state3.FeedEvent2
import app.state3.FeedEvent3
import app.state3.GroupAction
import app.state3.VideoEvent
import redux.Action
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both tracking interfaces and GroupActions, and all of its deduplication state belongs
 * to the instance, so separate instances track independently.
 */
class CommonEventsViewModel(
    override val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) : ValreLio, FeedItemEvents, GroupActions {

    /**
     * trackOnce reads this only after its delay, so a change made while a coroutine waits decides
     * whether that coroutine dispatches.
     */
    private var active = true
    /**
     * Each list holds trackOnce keys for one event kind, so the same item can produce an
     * impression, a shown event, a viewable event and so on, each once.
     */
    private val viewedItemIds = mutableListOf<String>()
    private val impressionAdIds = mutableListOf<String>()
    private val shownAdIds = mutableListOf<String>()
    private val viewableAdIds = mutableListOf<String>()
    private val halfViewableAdIds = mutableListOf<String>()
    private val postViewedIds = mutableListOf<String>()

    // Dispatches the action once per item/ad key after the delay; if tracking was
    // stopped in the meantime, the key is released so it can be tracked again later.
    private suspend fun trackOnce(
        action: Action,
        feedItemId: String,
        ad: FeedItemBase?,
        trackedAdIds: MutableList<String>,
        delayMillis: Long,
    ) {
        // The key is the item id followed by the ad's creation time, and with a null ad the string
        // template inserts null, so id a1 with no ad gives the key a1null.
        val id = "$feedItemId${ad?.creationTime}"
        if (trackedAdIds.contains(id)) return
        // The key is added before the delay, so a second call for the same key that arrives while
        // the first waits returns at once instead of dispatching twice.
        trackedAdIds.add(id)
        delay(delayMillis)

        // If clearTrackedIds ran during the delay and reset finished before the delay ended,
        // active is true again and the dispatch still goes out, although the key is no longer in
        // the list.
        if (active) {
            store dispatch action
        } else {
            trackedAdIds.remove(id)
        }
    }

    override fun trackFeedItemClick(feedItemId: String) {
        store dispatch VideoEvent.Fullscreen(feedItemId = feedItemId)
    }

    override fun trackAdClick(ad: FeedItemBase) {
        store dispatch FeedEvent.CommentClicked(feedAd = ad)
    }

    override fun triggerAdShownEvent(ad: FeedItemBase) {
        // launch returns immediately, and the 100 ms wait and the dispatch happen inside the
        // coroutine, so the caller never blocks.
        scope.launch(context) {
            trackOnce(FeedEvent.ViewEvent.Shown(ad), ad.feedItemId, ad, shownAdIds, 100L)
        }
    }

    override fun trackAdClose(ad: FeedItemBase) {
        store dispatch FeedEvent.CallToActionClicked(feedAd = ad)
    }

    override fun trackVideoProgress(feedItemId: String, userId: String, time: Int, duration: Int) {
        // && binds tighter than ||, so this reads duration > 0 or (time > 0 and duration == 0):
        // time 5 with duration 0 dispatches, while time 0 with duration 0, or any negative
        // duration, does not.
        if (duration > 0 || time > 0 && duration == 0) {
            store dispatch VideoEvent.Closed(
                feedItemId = feedItemId,
                userId = userId,
                time = time,
                duration = duration
            )
        }
    }

    override fun triggerAdHalfViewableEvent(ad: FeedItemBase) {
        scope.launch(context) {
            // This uses its own list, so a half-viewable event is tracked independently of the
            // shown and viewable events for the same ad.
            trackOnce(
                FeedEvent.ViewEvent.HalfViewable(ad),
                ad.feedItemId,
                ad,
                halfViewableAdIds,
                1000L
            )
        }
    }

    override fun feedPostViewed(item: FeedItem) {
        scope.launch(context) {
            // The item's feedAd goes into both the action and the key, and the zero delay means
            // active is checked right after the key is recorded.
            trackOnce(
                FeedEvent3.FeedPostViewed(item.id, item.userId, item.feedAd != null),
                item.id,
                item.feedAd,
                postViewedIds,
                0
            )
        }
    }

    override fun trackFeedItemHide(feedItemId: String) {
        store dispatch VideoEvent.Replay(feedItemId = feedItemId)
    }

    override fun trackAdDetailOpened(ad: FeedItemBase) {
        store dispatch FeedEvent.Clicked(feedAd = ad)
    }

    override fun triggerAdViewableEvent(ad: FeedItemBase) {
        scope.launch(context) {
            trackOnce(FeedEvent.ViewEvent.Viewable(ad), ad.feedItemId, ad, viewableAdIds, 1000L)
        }
    }

    override fun trackAdMuted(ad: FeedItemBase, isMuted: Boolean) {
        // The dispatched value is the negation of isMuted.
        store dispatch FeedEvent.Liked(feedAd = ad, value = !isMuted)
    }

    override fun trackFeedItemRead(feedItemId: String) {
        store dispatch VideoEvent.EnteredPictureInPicture(feedItemId = feedItemId)
    }

    override fun trackViewPercentage(viewed: Int, total: Int) {
        // A total of zero or less yields 0 and so no dispatch, with no division by zero; 3 of 5
        // gives 0.6 and dispatches, while 1 of 2 gives 0.5 and does not.
        val percentage = if (total > 0) viewed.toFloat() / total else 0f
        if (percentage >= 0.6) {
            store dispatch VideoEvent.Opened
        }
    }

    override fun trackRichContentEvent(
        feedItemId: String,
        feedUserId: String,
        richContentId: String,
        isAd: Boolean
    ) {
        store dispatch FeedEvent3.Playback.Play(
            feedItemId = feedItemId,
            feedUserId = feedUserId,
            richContentId = richContentId,
            isAd = isAd
        )
    }

    override fun trackVideoPlayback(feedItemId: String, userId: String, duration: Int) {
        // Zero and negative durations are ignored.
        if (duration > 0) {
            store dispatch VideoEvent.Completed(
                feedItemId = feedItemId,
                userId = userId,
                duration = duration
            )
        }
    }

    /**
     * clearTrackedIds switches active off, so it must be set back to true afterwards; calling
     * clearTrackedIds alone leaves tracking off.
     */
    override fun reset() {
        clearTrackedIds()
        active = true
    }

    override fun clearTrackedIds() {
        // While this is false, trackOnce still records keys but removes them after its delay
        // without dispatching, so nothing from the deduplicated methods reaches the store; the
        // direct dispatch methods are unaffected.
        active = false
        impressionAdIds.clear()
        shownAdIds.clear()
        viewableAdIds.clear()
        halfViewableAdIds.clear()
        viewedItemIds.clear()
        postViewedIds.clear()
    }

    override fun trackAdSkipped(ad: FeedItemBase, value: Boolean) {
        store dispatch FeedEvent.UserFollowed(feedAd = ad, value = value)
    }

    override fun viewFeedItem(item: FeedItem, area: GroupArea, flag: Boolean) {
        scope.launch(context) {
            // viewedItemIds is separate from impressionAdIds, so the same key can sit in both
            // lists, and an ad item is tracked both here and through triggerAdImpressionEvent.
            trackOnce(
                FeedEvent3.Impression(
                    feedItemId = item.id,
                    feedUserId = item.userId,
                    area = area,
                    ad = item.feedAd
                ),
                item.id,
                item.feedAd,
                viewedItemIds,
                0L
            )
        }
    }

    override fun trackPanelNavigation(
        feedItemId: String,
        feedUserId: String,
        panelNumber: Int,
        panelTotal: Int,
        panelPosition: String,
        navDirection: String,
        navSource: String,
        isAd: Boolean,
    ) {
        store dispatch FeedEvent3.StoryPanelView(
            feedItemId = feedItemId,
            feedUserId = feedUserId,
            panelNumber = panelNumber,
            panelTotal = panelTotal,
            panelPosition = panelPosition,
            navDirection = navDirection,
            navSource = navSource,
            isAd = isAd,
        )
    }

    override fun trackAdSeen(eventId: String, area: GroupArea) {
        // eventDate and isHero are looked up through query from the event id; the other flags
        // are fixed.
        store dispatch AnalyticsEvent.EventTapped(
            eventId = eventId,
            eventDate = query.formatEventTime(eventId),
            isFeatured = false,
            isHero = query.hasEventWithId(eventId),
            tappedFeatured = false,
            tappedHero = false,
            appArea = area,
        )
    }

    override fun trackPersonView(identifier: FeedsStateId) {
        // Sends the identifier's type name together with the item count that query reports for
        // that identifier at the time of the call.
        store dispatch FeedEvent2.FeedViewed(
            identifier.type.name,
            query.getFeedItemCount(identifier)
        )
    }
    override fun triggerAdImpressionEvent(ad: FeedItemBase, area: GroupArea) {
        // With zero delay, this dispatches as soon as the coroutine runs, provided tracking is
        // active and the key is new.
        scope.launch(context) {
            trackOnce(
                FeedEvent.ViewEvent.Impression(ad, area),
                ad.feedItemId,
                ad,
                impressionAdIds,
                0L
            )
        }
    }

    override fun trackAdTapped(ad: FeedItemBase) {
        store dispatch FeedEvent.AvatarClicked(feedAd = ad)
    }

    override fun trackAdFeedback(ad: FeedItemBase, value: Boolean) {
        store dispatch FeedEvent.ReplyLiked(feedAd = ad, value = value)
    }

    override fun trackGroupOpened(group: Group) {
        store dispatch GroupAction.GroupEvent.GroupGameLinkPressed(group.name)
    }

    override fun trackFeedRefresh() {
        store dispatch GroupAction.GroupEvent.Dismiss
    }
}
