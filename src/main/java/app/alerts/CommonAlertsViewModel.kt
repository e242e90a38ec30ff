/*
 * Drives alert loading by dispatching actions to a shared Store from lifecycle callbacks. onResume
 * and onStop each run a one-shot fetch, dispatching a request action and then a success or failure
 * action; onStop first dispatches a reset and fetches without a last alert id. onPause starts a
 * polling job whose flow runs on ioContext and hands each list to ObserveNewAlertsCollector, which
 * amends the store. onStart and refresh cancel that job. observeAlerts registers a single
 * listener, kept in subscriber so that onStart can remove it.
 */
package app.alerts

import app.alerts.model.Alert
import app.alerts.query.FeedSelectors
import app.alerts.subscription.AlertListener as MappedDListener
import app.alerts2.AlertsRepository
import app.events.AnalyticsEvent.EventAlertEvent.EventAlertType
import app.state2.AlertState
import app.state2.MainState
import app.state3.AlertAction
import com.mivolor.pj.mobile.common.shared.redux.Store
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CommonAlertsViewModel(
    val store: Store<MainState>,
    val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    val ioContext: CoroutineContext,
    val alertsRepository: AlertsRepository
) : AlertBadgeControls {

    private var observeJob: Job? = null
    /**
     * Created once by observeAlerts and reused afterwards, so a callback passed to a later
     * observeAlerts call is never wrapped; onStart removes the listener from the store but keeps
     * this reference.
     */
    private var subscriber: MappedDListener? = null

    override fun onStart() {
        observeJob.cancelJob()
        subscriber?.let { store.removeSubscriber(it) }
    }

    override fun onResume() {
        val userId = getCurrentUserId()
        // userId is read before launching, so every action dispatched below carries the id current
        // at call time, even if it changes while the fetch is running.
        scope.launch(context) {
            store.dispatch(AlertAction.AlertLoad.AlertLoadRequest(userId))
            try {
                // Unlike the initial load, this fetch passes the last alert id.
                val alerts = alertsRepository.getAlerts(userId, query.getLastAlertId())
                store.dispatch(AlertAction.AlertLoad.AlertLoadSuccess(userId, alerts))
            } catch (e: Throwable) {
                store.dispatch(AlertAction.AlertLoad.AlertLoadFailure(userId, e))
            }
        }
    }

    override fun onStop() {
        val userId = getCurrentUserId()
        scope.launch(context) {
            store.dispatch(AlertAction.ResetAlert(userId))
            store.dispatch(AlertAction.AlertLoad.AlertLoadRequest(userId))
            try {
                val alerts = alertsRepository.getAlerts(userId)
                store.dispatch(AlertAction.AlertLoad.AlertLoadSuccess(userId, alerts))
            } catch (e: Throwable) {
                store.dispatch(AlertAction.AlertLoad.AlertLoadFailure(userId, e))
            }
        }
    }

    override fun onPause() {
        val userId = getCurrentUserId()
        // Only the latest job is held here, so the one before it is cancelled first; refresh and
        // onStart cancel it too.
        observeJob.cancelJob()
        observeJob = scope.launch(context) {
            getAlertFlow()
                .flowOn(ioContext)
                .collect(ObserveNewAlertsCollector(this@CommonAlertsViewModel, userId))
        }
    }

    override fun refresh() {
        observeJob.cancelJob()
    }

    override fun navigate(eventAlertType: EventAlertType, eventId: String?) {
        store.dispatch(AlertAction.AlertEventTapped(eventAlertType, eventId))
    }


    override fun observeAlerts(callback: (AlertState) -> Unit) {
        val sub = subscriber ?: MappedDListener(callback)
        subscriber = sub
        store.addSubscriber(sub)
    }

    // Any failure while fetching yields an empty list
    private suspend fun getNewestAlerts(): List<Alert> {
        val userId = getCurrentUserId()
        return try {
            alertsRepository.getAlerts(userId)
        } catch (e: Throwable) { emptyList<Alert>()
        }
    }

    // Polls the repository and emits the latest alerts once per interval
    private suspend fun getAlertFlow(): Flow<List<Alert>> = flow {
        // The first fetch waits one full interval, so nothing is emitted at once; initial alerts
        // come from onStop.
        delay(TIME_BETWEEN_REFETCH_MS)
        var newestAlerts = getNewestAlerts()
        // Runs until the collecting job is cancelled; with a 60 000 ms interval, lists are emitted
        // about 1, 2 and 3 minutes after onPause, plus fetch time.
        while (true) {
            emit(newestAlerts)
            delay(TIME_BETWEEN_REFETCH_MS)
            newestAlerts = getNewestAlerts()
        }
    }

    fun getCurrentUserId() = query.getCurrentUserId()

    companion object {
        // 1 * 60 * 1000 = 60 000 ms, so one minute passes between polls.
        private const val TIME_BETWEEN_REFETCH_MS = 1 * 60 * 1000L
    }

}
