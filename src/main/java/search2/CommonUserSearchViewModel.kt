/*
 * Runs a users-only search and reports it to the store as StartEvent, then SuccessEvent or
 * ErrorEvent, each stamped with the current time. A new search replaces the running job. A term
 * the validator rejects, or a null repository result, yields an empty user list, and a cancelled
 * job dispatches nothing further. Screens listen through one ThreadDeltaMapHandler, which
 * subscribeUsers installs in place of any earlier one.
 */
package search2

import app.alerts.subscription.ThreadDeltaMapHandler
import app.state2.MainState
import app.state2.UserSearchState
import app.state3.SearchEvent2.ClearEvent
import app.state3.SearchEvent2.ErrorEvent
import app.state3.SearchEvent2.StartEvent
import app.state3.SearchEvent2.SuccessEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import search.SearchRepository
import validation.InputValidator
import validation.InputValidator.ValidationResult

class CommonUserSearchViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val repository: SearchRepository,
    private val calendarUtils: CalendarUtils,
    private val searchValidation: InputValidator
) : UserSearchViewModel {

    /**
     * The handler registered by subscribeUsers; cancelSearch removes it from the store but keeps
     * this reference.
     */
    private var subscriber: ThreadDeltaMapHandler? = null
    private var job: Job? = null

    override fun cancelSearch() {
        job.cancelJob()
        subscriber?.apply(store::removeSubscriber)
    }

    override fun search(term: String) {
        val searchTerm = term.trim()
        job.cancelJob()
        job = scope.launch(context) {
            try {
                store.dispatch(StartEvent(searchTerm, getCurrentTime()))
                val canFetchResults = searchValidation.validate(searchTerm) == ValidationResult.Accepted
                val data = if (canFetchResults) {
                    // The whole user list is dispatched, with no cap on its size.
                    repository.searchUsers(searchTerm)
                } else {
                    null
                } ?: listOf()
                // A job cancelled by a newer search or by clearResults drops its results here
                // instead of overwriting newer state.
                if (!isActive)
                    return@launch
                store.dispatch(SuccessEvent(term = searchTerm, users = data, time = getCurrentTime()))
            } catch (e: Throwable) {
                // Cancellation thrown as an exception lands here with the job inactive, so it is
                // not reported as an ErrorEvent.
                if (!isActive)
                    return@launch
                store.dispatch(ErrorEvent(searchTerm, e, getCurrentTime()))
            }
        }
    }

    /**
     * Removing the earlier handler before adding the new one means a second call does not leave
     * two handlers registered.
     */
    override fun subscribeUsers(callback: (UserSearchState) -> Unit) {
        subscriber?.apply(store::removeSubscriber)
        subscriber = ThreadDeltaMapHandler(callback)
        store.addSubscriber(subscriber!!)
    }

    /**
     * Stopping the job first keeps a running search from dispatching after ClearEvent; the handler
     * stays registered.
     */
    override fun clearResults() {
        job.cancelJob()
        store.dispatch(ClearEvent(getCurrentTime()))
    }

    private fun getCurrentTime() = calendarUtils.getCurrentTimeMillis()
}
