/*
 * Turns feed callbacks into AnalyticsEvent actions dispatched on the store. Only the details path
 * consults the selectors, for a formatted time and an existence flag.
 */
package app.evdazo

import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.state3.AnalyticsEvent
import com.mivolor.pj.mobile.common.shared.redux.Store

internal class FeedEventDispatcher(
    private val store: Store<MainState>,
    private val query: FeedSelectors
) : FeedEventActions {
    override fun dispatchFeedEventAdded(postingUserId: String, feedItemId: String, eventId: String) {
        store.dispatch(AnalyticsEvent.FeedItemEvent.Viewed(postingUserId, feedItemId, eventId))
    }

    override fun dispatchFeedEventRemoved(postingUserId: String, feedItemId: String, eventId: String) {
        store.dispatch(AnalyticsEvent.FeedItemEvent.Dismissed(postingUserId, feedItemId, eventId))
    }

    /**
     * The third argument is always false. Both selector calls read the store state at dispatch
     * time.
     */
    override fun dispatchEventDetails(eventId: String) {
        store.dispatch(
            AnalyticsEvent.SharedAfterRegistrationButtonTapped(
                eventId,
                query.formatEventTime(eventId),
                false,
                query.hasEventWithId(eventId)
            )
        )
    }
}
