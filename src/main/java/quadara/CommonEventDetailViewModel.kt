/*
 * Turns user actions on an event detail screen into store dispatches and, for loading and
 * registering, repository calls. Most actions only dispatch an AnalyticsEvent built from the
 * event's formatted time, a fixed isChecked of false and whether query knows the event id.
 * loadEvent and registerForEvent run in scope on uiContext and bracket the repository call with
 * start and success or error actions. subscribeToEvent keeps at most one store subscriber, and
 * stop detaches it and drops the error callback.
 */
package quadara

import app.alerts.query.FeedSelectors
import app.alerts.subscription.EventLookupHandler
import app.events3.EventRepository
import app.redux2.DeltaSubscriber
import app.state2.EvdaZoEventState
import app.state2.MainState
import app.state3.AnalyticsEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonEventDetailViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val repository: EventRepository,
    private val calendarUtils: CalendarUtils,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext
) : EventDetailActions{

    private var subscriber: DeltaSubscriber? = null
    /**
     * Set by setErrorCallback and cleared by stop; registerForEvent invokes it with null on
     * success and with the thrown error on failure, and skips it when unset.
     */
    private var errorCallback: ((Throwable?) -> Unit)? = null

    /**
     * Only dispatches a JumpInButtonTapped analytics action; no repository is called. The other
     * single-dispatch handlers below follow the same shape, each with its own action type.
     */
    override fun cancelEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.JumpInButtonTapped(eventId, date, isChecked, isFeatured))
    }

    override fun favoriteEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.RegisterButtonTapped(eventId, date, isChecked, isFeatured))
    }

    override fun joinEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.DaldeLioRequiredViewed(eventId, date, isChecked, isFeatured))
    }

    override fun leaveEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.AreaViewed(eventId, date, isChecked, isFeatured))
    }

    override fun setAttending(eventId: String, isAttending: Boolean) {
        // The flag maps inversely: isAttending false dispatches ShowMoreTapped, true dispatches
        // ShowLessTapped.
        if (!isAttending) {
            store.dispatch(AnalyticsEvent.ExpandableEvent.ShowMoreTapped(eventId))
        } else {
            store.dispatch(AnalyticsEvent.ExpandableEvent.ShowLessTapped(eventId))
        }
    }

    override fun unfavoriteEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.PlayGameButtonTapped(eventId, date, isChecked, isFeatured))
    }

    override fun loadEvent(eventId: String) {
        val userId = query.getCurrentUserId()
        scope.launch(uiContext) {
            try {
                // Reset and Start each read getCurrentTimeMillis separately, so their timestamps
                // may differ; Success or Error carries a third reading taken after getEvent
                // returns or throws.
                store.dispatch(AnalyticsEvent.Reset(eventId, calendarUtils.getCurrentTimeMillis()))
                store.dispatch(AnalyticsEvent.TimestampedEvent.Start(eventId, calendarUtils.getCurrentTimeMillis()))
                val event = repository.getEvent(userId, eventId)
                store.dispatch(
                    AnalyticsEvent.TimestampedEvent.Success(
                        event,
                        eventId,
                        calendarUtils.getCurrentTimeMillis()
                    )
                )
            } catch (error: Throwable) {
                store.dispatch(
                    AnalyticsEvent.TimestampedEvent.Error(
                        error,
                        eventId,
                        calendarUtils.getCurrentTimeMillis()
                    )
                )
            }
        }
    }

    override fun registerForEvent(eventId: String) {
        val userId = query.getCurrentUserId()
        // Date and featured flag are computed before launching, so the Toggle action reflects the
        // query state at call time, not when the coroutine runs.
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        scope.launch(uiContext) {
            try {
                // Toggle is dispatched before registerForEvent is awaited, so the store changes
                // before the repository answers; a thrown error instead leads to
                // EventIdEvent.Error.
                store.dispatch(AnalyticsEvent.EventIdEvent.Toggle(date, isChecked, isFeatured, eventId))
                repository.registerForEvent(userId, eventId)
                store.dispatch(AnalyticsEvent.EventIdEvent.Success(eventId))
                errorCallback?.invoke(null)
            } catch (error: Throwable) {
                store.dispatch(AnalyticsEvent.EventIdEvent.Error(error, eventId))
                errorCallback?.invoke(error)
            }
        }
    }

    override fun reportEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.RegistrationAddNowButtonTapped(eventId, date, isChecked, isFeatured))
    }

    override fun shareEvent(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.ConfirmRegistrationViewed(eventId, date, isChecked, isFeatured))
    }

    override fun trackEventInfoClicked(eventId: String) {
        val date = query.formatEventTime(eventId)
        val isChecked = false
        val isFeatured = query.hasEventWithId(eventId)
        store.dispatch(AnalyticsEvent.AboutSeeMoreButtonTapped(eventId, date, isChecked, isFeatured))
    }

    override fun setErrorCallback(callback: (Throwable?) -> Unit) {
        errorCallback = callback
    }

    /**
     * Coroutines already launched by loadEvent or registerForEvent are not cancelled; once
     * errorCallback is null, a later registration result is still dispatched but passed to no
     * callback.
     */
    override fun stop() {
        subscriber?.apply { store.removeSubscriber(this) }
        subscriber = null
        errorCallback = null
    }

    override fun subscribeToEvent(eventId: String, callback: (EvdaZoEventState) -> Unit) {
        // An existing subscriber is removed from the store and replaced by one for this eventId
        // and callback.
        subscriber?.apply { store.removeSubscriber(this) }
        // Only the latest handler is kept in subscriber, so stop or the next call removes exactly
        // this one.
        val s = EventLookupHandler(eventId) { evdaZoEventState ->
            callback(evdaZoEventState)
        }.also {
            subscriber = it
        }
        store.addSubscriber(s)
    }

}
