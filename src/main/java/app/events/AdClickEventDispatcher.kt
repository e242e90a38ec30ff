/*
 * Exposes a click-only entry point on top of the abstract click dispatcher, which owns the
 * coroutine launch, the API call and the logging.
 */
package app.events

import ads.analytics.AdClickAnalyticsApi
import ads.analytics.Session
import app.alerts.model.FeedItemBase
import app.bundle.BundleInfo
import app.ranges.RangeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AdClickEventDispatcher(
  scope: CoroutineScope,
  context: CoroutineContext,
  api: AdClickAnalyticsApi,
  buildUtils: BundleInfo,
  numberUtils: RangeUtils,
  session: Session,
  logger: EventLogger?
) : AbstractAdsClickEventDispatcher(scope, context, api, buildUtils, numberUtils, session, logger) {

  /**
   * Wraps the ad in AdClicked and returns before the request is sent; the outcome shows up only
   * through the logger.
   */
  fun dispatchClick(ad: FeedItemBase) {
    sendEvent(AdClickEvent.AdClicked(ad))
  }
}
