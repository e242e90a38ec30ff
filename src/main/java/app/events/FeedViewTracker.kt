/*
 * Reports a feed item's views and view quartiles by building the matching BackendEvent and passing
 * it straight to sendEvent. Because dispatch is bypassed, a dispatch override that holds payloads
 * back does not affect these calls. Repeated calls for one item each send again.
 */
package app.events

import ads.analytics.AdAnalyticsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class FeedViewTracker(
    api: AdAnalyticsApi,
    scope: CoroutineScope,
    context: CoroutineContext,
    logger: EventLogger?
) : EventDispatcher(api, scope, context, logger) {

    fun trackQuartile100(feedItemId: String) {
        sendEvent(BackendEvent.Quartile100Event(feedItemId))
    }

    fun trackQuartile25(feedItemId: String) {
        sendEvent(BackendEvent.Quartile25Event(feedItemId))
    }

    fun trackQuartile50(feedItemId: String) {
        sendEvent(BackendEvent.Quartile50Event(feedItemId))
    }

    fun trackQuartile75(feedItemId: String) {
        sendEvent(BackendEvent.Quartile75Event(feedItemId))
    }

    fun trackView(feedItemId: String) {
        sendEvent(BackendEvent.ViewEvent(feedItemId))
    }
}
