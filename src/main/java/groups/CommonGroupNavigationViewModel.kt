/*
 * Connects group navigation between the UI and the store. setQuery and removeGroup dispatch
 * destination actions stamped with the current time. addGroup collects store states and publishes
 * that group's navigation key through results, falling back to a feed key with time 0.
 * validateName registers a store subscriber that holds a callback, and clearResults removes that
 * subscriber.
 */
package groups

import app.alerts.subscription.GroupLookupHandler
import app.redux2.DeltaSubscriber
import app.state2.GroupKey
import app.state2.MainState
import app.state3.GroupDestination
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommonGroupNavigationViewModel(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
    private val scope: CoroutineScope
) : GroupSearchView2 {

    /**
     * Holds the subscriber last added by validateName, which is the one clearResults removes.
     */
    private var subscriber: DeltaSubscriber? = null
    private var startJob: Job? = null

    /**
     * Holds a feed key with an empty id and zero time until the collector in addGroup writes the
     * first value.
     */
    private val mutableState = MutableStateFlow<GroupKey>(GroupKey.Feed("", 0L))
    private val state: StateFlow<GroupKey> = mutableState

    override val results: StateFlow<GroupKey>
        get() = state
    override fun setQuery(groupId: String) {
        store.dispatch(GroupDestination.Members(groupId, calendarUtils.getCurrentTimeMillis()))
    }

    override fun clearResults() {
        subscriber?.let {
            // The field is not cleared, so a second call passes the same subscriber to
            // removeSubscriber again.
            store.removeSubscriber(it)
        }
    }

    override fun removeGroup(groupId: String) {
        store.dispatch(GroupDestination.Feed(groupId, calendarUtils.getCurrentTimeMillis()))
    }

    override fun validateName(
        groupId: String,
        callback: (GroupKey) -> Unit
    ) {
        val subscriber = GroupLookupHandler(groupId, callback)
        this.subscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun addGroup(groupId: String) {
        // Cancelling first keeps a single group's collection updating mutableState at a time.
        this.startJob?.cancel()
        this.startJob = scope.launch {
            store.stateFlow.collect(
                GroupNavigationCollector(this@CommonGroupNavigationViewModel, groupId)
            )
        }
    }

    private class GroupNavigationCollector(
        private val viewModel: CommonGroupNavigationViewModel,
        private val groupId: String
    ) : kotlinx.coroutines.flow.FlowCollector<MainState> {
        override suspend fun emit(value: MainState) {
            // Setting value on a StateFlow skips the update when the new key equals the current
            // one.
            viewModel.mutableState.value =
                value.groupNavigationState[groupId] ?: GroupKey.Feed(groupId, 0L)
        }
    }
}
