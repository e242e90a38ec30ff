package challenge2

import app.alerts.model.FeedItem
import app.alerts.subscription.FeedLookupHandler
import app.state2.FeedChallengeState
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.TimedFeedEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AbstractFeedChallengeViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val calendarUtils: CalendarUtils
) {

    /**
     * At most one handler is held here. unsubscribe clears it, so a second call does nothing.
     */
    private var subscriber: FeedLookupHandler? = null

    open fun unsubscribe() {
        subscriber?.let(store::removeSubscriber)
        subscriber = null
    }

    open fun loadData(identifier: String) {
        val request = buildRequest(identifier)
        // Dispatches TimedStart, then TimedSuccess or TimedError, each stamped with the current
        // time. Catching Throwable means a failure in any dispatch or fetch, cancellation included,
        // ends in TimedError.
        this.scope.launch(context) {
            try {
                store.dispatch(
                    TimedFeedEvent.TimedResult.TimedStart(request, calendarUtils.getCurrentTimeMillis())
                )
                val result = fetchData(identifier)
                store.dispatch(
                    TimedFeedEvent.TimedResult.TimedSuccess(request, result, calendarUtils.getCurrentTimeMillis())
                )
            } catch (e: Throwable) {
                store.dispatch(
                    TimedFeedEvent.TimedResult.TimedError(request, e, calendarUtils.getCurrentTimeMillis())
                )
            }
        }
    }

    open fun subscribe(identifier: String, callback: (FeedChallengeState) -> Unit) {
        // An existing handler is removed from the store and replaced by one built from this
        // call's identifier and callback.
        subscriber?.let(store::removeSubscriber)
        val handler = FeedLookupHandler(
            feedId = buildRequest(identifier),
            onResult = callback
        )

        subscriber = handler
        store.addSubscriber(handler)
    }

    protected abstract fun buildRequest(forIdentifier: String): FeedsStateId

    protected abstract suspend fun fetchData(forIdentifier: String): FeedItem
}
