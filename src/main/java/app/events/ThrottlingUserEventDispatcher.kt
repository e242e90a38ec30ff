/*
 * Delays analytics events and releases them to the parent tracker in ascending order. dispatch
 * adds each analytics event to a shared queue and re-sorts it. A ticker flow started at
 * construction runs its delays on ioDispatcher and is collected on uiDispatcher, where each tick
 * hands the queue head to the parent's dispatch.
 */
package app.events

import ads.analytics.AdAnalyticsApi
import identity.IdStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Queues analytics events and hands them to the parent tracker one at a time,
// every 350 ms, ordered by their order value. Other payloads pass straight through.
class ThrottlingUserEventDispatcher constructor(
    funnelIdentifier: IdStore,
    api: AdAnalyticsApi,
    scope: CoroutineScope,
    uiDispatcher: CoroutineContext,
    ioDispatcher: CoroutineContext,
    logger: EventLogger?
) : FeedEventTracker(
    funnelIdentifier,
    api,
    scope,
    ioDispatcher,
    logger
) {
    companion object {
        private const val THROTTLE_INSERT_MEASURE_MS = 350L
    }

    /**
     * Kept sorted by order, so index 0 is the next event released.
     */
    private val queue = mutableListOf<AnalyticsEvent>()


    init {
        scope.launch(uiDispatcher) {
            flow {
                delay(THROTTLE_INSERT_MEASURE_MS)

                while (true) {
                    // The emitted value is ignored; each emission only marks a tick.
                    emit((1))

                    delay(THROTTLE_INSERT_MEASURE_MS)
                }

            }.flowOn(ioDispatcher)

                .collect {

                    // At most one event leaves per tick, so five queued events drain over about
                    // 1.75 s.
                    if (queue.isNotEmpty()) {
                        // release the first queued event
                        super.dispatch(queue.removeAt(0))
                    }

                }

        }
    }

    override fun dispatch(payload: EventPayload) {
        if (payload !is AnalyticsEvent) {
            // non-analytics payloads are not throttled
            super.dispatch(payload)
        } else {
            queue.add(payload)

            if (queue.size > 1) {
                // The sort is stable, so events with equal order keep their arrival order.
                queue.sortWith(PayloadComparator())
            }
        }
    }

    class PayloadComparator : Comparator<AnalyticsEvent?> {
        override fun compare(a: AnalyticsEvent?, b: AnalyticsEvent?): Int {
            return compareValues(a!!.order, b!!.order)
        }
    }

}
