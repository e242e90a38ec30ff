/*
 * Sends ad click analytics in the background. sendEvent launches a coroutine on the given scope
 * and context, builds a click request from fields of the event's ad, the bundle id, a random
 * cache-buster and the session's SDK version, and calls the API. It then reports the event's type
 * and the outcome to the logger, if one is set.
 */
package app.events

import ads.analytics.AdClickAnalyticsApi
import ads.analytics.Session
import app.bundle.BundleInfo
import app.ranges.RangeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractAdsClickEventDispatcher(
  open val scope: CoroutineScope,
  open val context: CoroutineContext,
  private val api: AdClickAnalyticsApi,
  private val buildUtils: BundleInfo,
  private val numberUtils: RangeUtils,
  private val session: Session,
  open val logger: EventLogger?
) {

  open fun sendEvent(payload: AdEvent) {
    // The caller returns at once, before the request runs; with a null logger no outcome is
    // reported.
    scope.launch(context) {
      // A failure while logging the success is reported as a failure too.
      try {
        AdClickAnalyticsApi.Input(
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
        // Any Throwable from building the input, the API call or the success log lands here, is
        // logged as a failure with the exception, and is not rethrown.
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
