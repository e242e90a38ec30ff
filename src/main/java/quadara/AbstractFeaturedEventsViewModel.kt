/*
 * Keeps one list of upcoming events, chosen by the subclass's eventType, in step with a shared
 * redux store and loads it on demand. At construction a coroutine copies that list's entry from
 * the store's state flow into state, while subscribe registers a store listener that delivers to a
 * callback. onStart and onResume each dispatch a reset, then run the subclass's loadEvents and
 * dispatch start, success or error actions. stop removes the listener and cancels the copying job.
 */
package quadara

import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.alerts.subscription.EventsStateListener
import app.redux2.DeltaSubscriber
import app.state2.MainState
import app.state2.UpcomingEventsState
import app.state2.UpcomingEventsStateId
import app.state3.ItemsState
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

abstract class AbstractFeaturedEventsViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext
): EventListViewModel<UpcomingEventsState> {

    private val mutableState = MutableStateFlow(UpcomingEventsState())
    override val state: StateFlow<UpcomingEventsState> = mutableState

    private var subscriber: DeltaSubscriber? = null
    // Mirrors this list's entry of the store state into the local state flow
    private val job : Job = scope.launch(uiContext) {
        // Emissions where the map has no entry for eventType are dropped by mapNotNull, so state
        // keeps its last value (at first an empty UpcomingEventsState) until the store holds this
        // list.
        store.stateFlow
            .mapNotNull { it.upcomingEventsState[eventType] }
            .collect {
                mutableState.emit(it)
            }
    }

    protected abstract val eventType: UpcomingEventsStateId

    override fun subscribe(callback: (UpcomingEventsState) -> Unit) {
        val s = EventsStateListener(eventType, callback).also {
            subscriber = it
        }
        store.addSubscriber(s)
    }

    override fun onStart() {
        dispatchLoading()
        loadEventsData()
    }

    override fun onResume() {
        dispatchLoading()
        loadEventsData()
    }

    /**
     * The copying job is launched only once, at construction, so after stop state no longer
     * follows the store even if onStart is called again; loads already launched keep running,
     * because they are children of scope, not of job.
     */
    override fun stop() {
        subscriber?.apply {
            store.removeSubscriber(this)
        }
        subscriber = null
        job.cancel()
    }

    private fun dispatchLoading() {
        store.dispatch(ItemsState.ItemsReset(eventType))
    }

    private fun loadEventsData() {
        // The user id is read before launching, so the load uses the user current at call time.
        val userId = query.getCurrentUserId()
        scope.launch(uiContext) {
            try {
                store.dispatch(ItemsState.ItemsLoad.ItemsLoadStart(eventType))
                val events = loadEvents(userId)
                store.dispatch(ItemsState.ItemsLoad.ItemsLoadSuccess(eventType, events))
            } catch (error: Throwable) {
                store.dispatch(ItemsState.ItemsLoad.ItemsLoadError(eventType, error))
            }
        }
    }

    protected abstract suspend fun loadEvents(userId: String): List<Poll>

}
