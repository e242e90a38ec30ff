/*
 * Runs group searches against a Redux-style store. search launches a coroutine that dispatches a
 * start event, asks the repository only for input the validator accepts, then dispatches success
 * or failure. Each new search, and clearResults, calls cancelJob on the previous job first, and
 * the isActive checks stop a cancelled job from dispatching. loadSettings keeps one store
 * subscriber wrapping the caller's callback, and cancelSearch removes it. fetchGroup looks up a
 * single group by name outside the store.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.alerts.subscription.BoardDeltaMapHandler as SelectDeltaHandler
import app.group.repository.GroupsRepository
import app.state2.GroupSearchState
import app.state2.MainState
import app.state3.SearchEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import validation.InputValidator

class CommonGroupSearchViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val repository: GroupsRepository,
    private val calendarUtils: CalendarUtils,
    private val query: FeedSelectors,
    private val searchValidation: InputValidator,
) : GroupSettings {

    /**
     * Remembers the subscriber added by loadSettings so it can be removed before a replacement or
     * in cancelSearch.
     */
    private var subscriber: SelectDeltaHandler? = null
    private var searchJob: Job? = null

    override fun cancelSearch() {
        searchJob.cancelJob()
        subscriber?.let { store.removeSubscriber(it) }
    }

    override fun search(term: String) {
        // The trimmed term is used for validation, the query and every event, so "  cats " and
        // "cats" are the same search.
        val searchTerm = term.trim()

        searchJob.cancelJob()

        searchJob =
            scope.launch(context) {
                try {
                    store.dispatch(
                        SearchEvent.StartSearch(
                            query = searchTerm,
                            time = currentTime(),
                        ),
                    )

                    val groups =
                        if (searchValidation.validate(searchTerm) == InputValidator.ValidationResult.Accepted) {
                            repository.search(searchTerm) ?: emptyList()
                        } else {
                            emptyList()
                        }

                    // Without this check a cancelled search could overwrite the state written by a
                    // newer one.
                    if (!isActive) return@launch

                    store.dispatch(
                        SearchEvent.SearchSucceeded(
                            query = searchTerm,
                            groups = groups,
                            time = currentTime(),
                        ),
                    )
                } catch (ex: Throwable) {
                    // Cancellation arrives here as a thrown exception; this check keeps it from
                    // being reported as SearchFailed.
                    if (!isActive) return@launch

                    store.dispatch(
                        SearchEvent.SearchFailed(
                            query = searchTerm,
                            error = ex,
                            time = currentTime(),
                        ),
                    )
                }
            }
    }

    override fun clearResults() {
        searchJob.cancelJob()

        store.dispatch(
            SearchEvent.ClearSearch(
                time = currentTime(),
            ),
        )
    }

    override fun loadSettings(callback: (GroupSearchState) -> Unit) {
        // Removing the previous subscriber first keeps at most one callback registered.
        subscriber?.let { store.removeSubscriber(it) }
        subscriber = SelectDeltaHandler(callback)
        store.addSubscriber(subscriber!!)
    }

    private fun currentTime(): Long = calendarUtils.getCurrentTimeMillis()

    /**
     * Returns the current user id from the selectors.
     */
    override val title: String get() = query.getCurrentUserId()

    override fun fetchGroup(
        name: String,
        callback: (Group?) -> Unit,
    ) {
        scope.launch(context) {
            try {
                val group = repository.getGroupByName(name)
                callback(group)
            } catch (_: Throwable) {
                // Errors are not passed on; the callback simply receives null.
                callback(null)
            }
        }
    }
}
