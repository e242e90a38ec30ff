/*
 * Sends event payloads to the analytics API on a coroutine and reports each outcome to the
 * optional logger, which may be null.
 */
package app.events

import ads.analytics.AdAnalyticsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class EventDispatcher(
    val api: AdAnalyticsApi,
    open val scope: CoroutineScope,
    open val context: CoroutineContext,
    open val logger: EventLogger?
) {

    /** What the trackers call; subclasses may hold payloads back before they are sent. */
    open fun dispatch(payload: EventPayload) = sendEvent(payload)

    open fun sendEvent(payload: EventPayload) {
        // Returns at once. The call runs later in scope under context, so its result reaches only
        // the logger and never the caller.
        scope.launch(context) {
            try {
                val result = api.call(payload.name to payload.data)
                logger?.log(
                    name = payload.name,
                    data = payload.data,
                    success = result,
                    throwable = null
                )

            } catch (fail: Throwable) {
                // Any throwable from the call is logged with success false instead of propagating
                // out of the launched coroutine.
                logger?.log(
                    name = payload.name,
                    data = payload.data,
                    success = false,
                    throwable = fail
                )
            }
        }
    }
}
