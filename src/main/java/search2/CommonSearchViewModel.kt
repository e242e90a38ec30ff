/*
 * Runs a search against the repository and reports its progress to the store as SearchStart, then
 * SearchSuccess or SearchError, each stamped with the current time from calendarUtils. Each call
 * to search replaces the running job, so only the latest term can dispatch results, and
 * clearResults stops that job before dispatching SearchClear. Screens get state through one
 * listener, which subscribe installs and cancelSearch removes.
 */
package search2

import app.alerts.model.EmptySearchWrapper
import app.alerts.subscription.SearchListener as MappedVListener
import app.state2.MainState
import app.state2.SearchState
import app.state3.SearchEvent3.SearchClear
import app.state3.SearchEvent3.SearchError
import app.state3.SearchEvent3.SearchStart
import app.state3.SearchEvent3.SearchSuccess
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

class CommonSearchViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val searchRepository: SearchRepository,
    private val calendarUtils: CalendarUtils,
    private val searchValidation: InputValidator
) : SearchViewModel {

    /**
     * The listener that subscribe registered with the store, kept so cancelSearch can remove it;
     * null when none is registered.
     */
    private var subscriber: MappedVListener? = null
    private var job: Job? = null

    override fun cancelSearch() {
        job.cancelJob()
        subscriber?.apply(store::removeSubscriber)
        subscriber = null
    }

    override fun search(term: String) {
        val searchTerm = term.trim()
        job.cancelJob()
        // Results come only from this job; the term was trimmed first, so " cat " and "cat"
        // dispatch the same term.
        job = scope.launch(context) {
            try {
                store.dispatch(SearchStart(searchTerm, getCurrentTime()))
                // A term the validator does not accept, or a null repository result, still ends in
                // SearchSuccess built from EmptySearchWrapper rather than in an error.
                val canFetchResults = searchValidation.validate(searchTerm) == ValidationResult.Accepted
                val data = if (canFetchResults) {
                    searchRepository.search(searchTerm)
                } else {
                    null
                } ?: EmptySearchWrapper()
                // If a newer search or clearResults cancelled this job while it ran, its results
                // are dropped so they cannot overwrite the newer state.
                if (!isActive)
                    return@launch
                // Each list is capped at four entries: ten matching users dispatch only the first
                // four.
                store.dispatch(
                    SearchSuccess(
                        term = searchTerm,
                        users = data.users.take(4),
                        groups = data.groups.take(4),
                        tags = data.tags.take(4),
                        time = getCurrentTime()
                    )
                )
            } catch (e: Throwable) {
                // Cancellation can arrive here as a thrown exception; since the job is then no
                // longer active, no SearchError is dispatched for it.
                if (!isActive)
                    return@launch
                store.dispatch(SearchError(searchTerm, e, getCurrentTime()))
            }
        }
    }

    override fun clearResults() {
        job.cancelJob()
        store.dispatch(SearchClear(getCurrentTime()))
    }

    /**
     * Calling cancelSearch first also stops any running search and drops the previous listener, so
     * only one listener stays registered.
     */
    override fun subscribe(callback: (SearchState) -> Unit) {
        cancelSearch()
        subscriber = MappedVListener(callback)
        store.addSubscriber(subscriber!!)
    }

    private fun getCurrentTime() = calendarUtils.getCurrentTimeMillis()

    companion object
}
