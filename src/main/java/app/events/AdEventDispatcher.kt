/*
 * Gives one method per kind of ad interaction. Each method wraps the ad in the matching
 * AdInteraction event and passes it to the inherited sendEvent. sendEvent posts the event on a
 * coroutine and puts the event's type into the request. The logger defaults to null, so a
 * dispatcher built without one sends events but reports no outcomes.
 */
package app.events

import ads.analytics.AdEventAnalyticsApi
import ads.analytics.Session
import app.alerts.model.FeedItemBase
import app.bundle.BundleInfo
import app.ranges.RangeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Open, so subclasses may add methods or override the inherited open sendEvent.
 */
open class AdEventDispatcher(
  scope: CoroutineScope,
  context: CoroutineContext,
  api: AdEventAnalyticsApi,
  buildUtils: BundleInfo,
  numberUtils: RangeUtils,
  session: Session,
  logger: EventLogger? =null
) :
    AbstractAdsEventDispatcher(scope, context, api, buildUtils, numberUtils, session, logger) {
  /**
   * Every send method follows this pattern: build one event, return immediately, with no result or
   * error reaching the caller.
   */
  fun sendAvatarClick(ad: FeedItemBase) {
    sendEvent(AdInteraction.AvatarClicked(ad = ad))
  }

  fun sendCallToActionClick(ad: FeedItemBase) {
    sendEvent(AdInteraction.CallToActionClicked(ad = ad))
  }

  fun sendCanvasClick(ad: FeedItemBase) {
    sendEvent(AdInteraction.CanvasClicked(ad = ad))
  }

  fun sendCommentClick(ad: FeedItemBase) {
    sendEvent(AdInteraction.CommentClicked(ad = ad))
  }

  fun sendFollow(ad: FeedItemBase) {
    sendEvent(AdInteraction.Followed(ad = ad))
  }

  fun sendHalfViewable(ad: FeedItemBase) {
    sendEvent(AdInteraction.HalfViewable(ad = ad))
  }

  fun sendImpression(ad: FeedItemBase) {
    sendEvent(AdInteraction.Impression(ad = ad))
  }

  fun sendLike(ad: FeedItemBase) {
    sendEvent(AdInteraction.Liked(ad = ad))
  }

  fun sendReplyLike(ad: FeedItemBase) {
    sendEvent(AdInteraction.ReplyLiked(ad = ad))
  }

  fun sendReplyUnlike(ad: FeedItemBase) {
    sendEvent(AdInteraction.ReplyUnLiked(ad = ad))
  }

  fun sendAdShown(ad: FeedItemBase) {
    sendEvent(AdInteraction.Shown(ad = ad))
  }

  fun sendUnLike(ad: FeedItemBase) {
    sendEvent(AdInteraction.UnLiked(ad = ad))
  }

  fun sendUnFollow(ad: FeedItemBase) {
    sendEvent(AdInteraction.UnFollowed(ad = ad))
  }

  fun sendViewable(ad: FeedItemBase) {
    sendEvent(AdInteraction.Viewable(ad = ad))
  }
}
