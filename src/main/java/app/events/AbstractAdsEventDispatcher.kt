/*
 * Sends ad interaction analytics in the background, like the click dispatcher, but the event's
 * type string also goes into the request. sendEvent launches a coroutine on the given scope and
 * context, and builds the input from the ad's fields, the bundle id, a random cache-buster and the
 * SDK version. It then calls the API and reports the type and outcome to the logger, if one is
 * set.
 */
package app.events

import ads.analytics.AdEventAnalyticsApi
import ads.analytics.Session
import app.bundle.BundleInfo
import app.ranges.RangeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractAdsEventDispatcher(
  open val scope: CoroutineScope,
  open val context: CoroutineContext,
  private val api: AdEventAnalyticsApi,
  private val buildUtils: BundleInfo,
  private val numberUtils: RangeUtils,
  private val session: Session,
  open val logger: EventLogger?
) {

  open fun sendEvent(payload: AdEvent) {
    // The caller never waits for or sees the result; with a null logger nothing is reported.
    scope.launch(context) {
      // A failure while logging the success is reported as a failure too.
      try {
        AdEventAnalyticsApi.Input(
          type = payload.type,
          placement = payload.ad.kind,
          lineItem = payload.ad.likeCount,
          creative = payload.ad.position,
          bundleName = buildUtils.getBundleId(),
          cacheBuster = numberUtils.randomInRange(),
          sdkVersion = session.sdkVersion
        ).let { api.call(it) }
        logger?.log(
          payload.type,
          emptyMap(),
          true,
          null
        )
      } catch (e: Throwable) {
        // Errors are swallowed after logging, so the launched job does not fail.
        logger?.log(
          payload.type,
          emptyMap(),
          false,
          e
        )
      }
    }
  }
}
