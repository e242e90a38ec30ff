/*
 * Exposes one group's member state from a shared store and drives paged loading of its members.
 * joinGroup starts a collection that maps every store state to that group's entry and pushes it
 * into mutableState, which getState returns. openGroup fetches the next page from the repository
 * and reports start, success or failure back to the store as actions, so the exposed state changes
 * only through the store. leaveGroup resets the group in the store, then loads again.
 */
package groups

import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.state2.GroupMembersState
import app.state2.MainState
import app.state3.GroupAction2
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommonGroupMembersViewModel(
    private val store: Store<MainState>,
    private val repository: GroupsRepository,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext
) : GroupActions {

    /**
     * Holds the running store collection; it is replaced on each joinGroup so that only the latest
     * group feeds the state.
     */
    private var startJob: Job? = null
    /**
     * Set while a page load runs; openGroup checks it to drop load requests that overlap.
     */
    private var loadMoreJob: Job? = null

    /**
     * Keeps an empty group id until the first store emission arrives after joinGroup.
     */
    private val mutableState = MutableStateFlow(GroupMembersState(groupId = ""))
    override fun getState(): StateFlow<GroupMembersState> = mutableState

    override fun joinGroup(groupId: String) {
        store.dispatch(GroupAction2.GroupAreaViewed(groupId))
        // Cancelling first stops the previous group's collection from also writing into the same
        // state.
        startJob?.cancel()
        startJob = scope.launch(uiContext) {
            GroupStateFlow(store.stateFlow, groupId).collect(StateEmitter(mutableState))
        }
    }

    override fun leaveGroup(groupId: String) {
        store.dispatch(GroupAction2.GroupReset(groupId))
        // The reset action is dispatched before openGroup, so it reaches the store ahead of the
        // new load.
        openGroup(groupId)
    }

    override fun openGroup(groupId: String) {
        // A null job gives null, not false, so the first call goes on; only a load still running
        // returns here.
        if (loadMoreJob?.isCompleted == false) {
            return
        }

        // Groups whose members have reached the end are not loaded again. The `== true` check lets
        // a null answer fall through to a normal load.
        if (query.hasGroupMembersReachedEnd(groupId) == true) {
            return
        }

        loadMoreJob = scope.launch(uiContext) {
            try {
                store.dispatch(GroupAction2.GroupLoad.GroupLoadStart(groupId))
                // orEmpty turns a missing last id into an empty cursor string.
                val members = repository.getGroupMembers(groupId, query.getGroupMembersLastId(groupId).orEmpty())
                store.dispatch(GroupAction2.GroupLoad.GroupLoadSuccess(groupId, members))
            } catch (error: Throwable) {
                store.dispatch(GroupAction2.GroupLoad.GroupLoadError(groupId, error))
            }
        }
    }

    /**
     * Forwards each mapped state into the view model's mutable state.
     */
    private class StateEmitter(private val flow: MutableStateFlow<GroupMembersState>) : kotlinx.coroutines.flow.FlowCollector<GroupMembersState> {
        override suspend fun emit(value: GroupMembersState) {
            flow.emit(value)
        }
    }

    /**
     * Each collect subscribes to the store flow again and maps its states through
     * GroupMembersCollector.
     */
    private class GroupStateFlow(private val source: Flow<MainState>, private val groupId: String) : Flow<GroupMembersState> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<GroupMembersState>) {
            source.collect(GroupMembersCollector(collector, groupId))
        }
    }

    private class GroupMembersCollector(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<GroupMembersState>,
        private val groupId: String
    ) : kotlinx.coroutines.flow.FlowCollector<MainState> {
        override suspend fun emit(value: MainState) {
            // A group with no entry in the store yields a fresh default state for that id, so
            // downstream never sees null.
            downstream.emit(value.groupMembersState[groupId] ?: GroupMembersState(groupId = groupId))
        }
    }
}
